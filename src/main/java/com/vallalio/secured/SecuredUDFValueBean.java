package com.vallalio.secured;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.model.Udf;
import com.vallalio.model.Udfval;
import com.vallalio.soap.bean.UdfValueBean;
import com.vallalio.view.UDFValueViewCSV;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom field of a task with the task's values of it.
 */
public class SecuredUDFValueBean {

    private final Udf udf;
    private final SessionContext sc;
    private final List<Object> values = new ArrayList<Object>();

    /**
     * @param sc the session whose user reads the values
     */
    public SecuredUDFValueBean(Udf udf, List<Udfval> udfvals, SessionContext sc) throws GranException {
        this.udf = udf;
        this.sc = sc;
        // Picks the one column that holds a value for the field's type. Float and integer read the
        // number, both list kinds read the option's text, and every other type reads long text or
        // the plain string.
        for (Udfval v : udfvals) {
            Object value;
            switch (udf.getType()) {
                case 1: case 4:
                    value = v.getNum();
                    break;
                case 2:
                    value = v.getDat();
                    break;
                case 3: case 6:
                    value = v.getUdflist() != null ? v.getUdflist().getVal() : null;
                    break;
                case 7:
                    value = v.getTask();
                    break;
                case 8:
                    value = v.getUser();
                    break;
                default:
                    // Long text pieces, when present, replace the short string value.
                    value = v.getLongtext() != null ? SecuredTaskBean.readLongtext(v.getLongtext()) : v.getStr();
            }
            // Null values are dropped, so the list may be shorter than the stored rows, or empty.
            if (value != null) {
                values.add(value);
            }
        }
    }

    public String getUdfId() {
        return udf.getId();
    }

    public String getCaption() {
        return udf.getCaption();
    }

    /**
     * @return whether the field is one of the task's workflow (a message's field)
     */
    public boolean isWorkflowUDF() {
        // True when the field's source is a workflow rather than a task.
        return udf.getUdfsource().getWorkflow() != null;
    }

    /**
     * @return the type: 0 text, 1 float, 2 date, 3 list, 4 integer, 5 memo, 6 multiple list,
     * 7 task, 8 user, 9 URL
     */
    public Integer getUdfType() {
        return udf.getType();
    }

    /**
     * @return the values, empty when there is none: a String (text, memo, URL and the text of a
     * list option), a Double (float, integer), a Calendar (date), a model.Task (task; the reader
     * checks the ACL) or a model.User (user)
     */
    public List<Object> getValues() {
        return values;
    }

    /**
     * @return the field with its values as text (as view.UDFValueViewCSV writes them), as web
     * services send it
     */
    public UdfValueBean getSOAP() throws GranException {
        UdfValueBean bean = new UdfValueBean();
        bean.setUdfId(getUdfId());
        bean.setCaption(getCaption());
        // The text is written by UDFValueViewCSV from this bean and the session, so it follows the
        // values list built above.
        bean.setValue(new UDFValueViewCSV(this).getValue(sc));
        return bean;
    }
}

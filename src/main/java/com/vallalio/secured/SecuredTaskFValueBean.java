package com.vallalio.secured;

import com.vallalio.app.filter.TaskFValue;
import com.vallalio.app.session.SessionManager;
import com.vallalio.exception.GranException;
import com.vallalio.soap.bean.PairBean;
import com.vallalio.soap.bean.TaskFvalueBean;
import com.vallalio.tools.Null;

/**
 * A task filter's values for a session: those of a saved filter, or those a web-service client
 * sends.
 */
public class SecuredTaskFValueBean {

    private final TaskFValue fvalue;

    public SecuredTaskFValueBean(TaskFValue fvalue) {
        this.fvalue = fvalue;
    }

    /**
     * @param bean      the (field, value) pairs; null for none
     * @param sessionId the client's session
     * @throws GranException if there is no such session
     */
    public SecuredTaskFValueBean(TaskFvalueBean bean, String sessionId) throws GranException {
        // Looked up only so that an unknown session id fails with GranException before any value
        // is read.
        SessionManager.getInstance().getSessionContext(sessionId);
        this.fvalue = new TaskFValue();
        // A null bean or a null value list gives an empty filter.
        if (bean != null && bean.getValues() != null) {
            for (PairBean pair : bean.getValues()) {
                // a client sends "" for a value it leaves unset
                if (pair != null && pair.getKey() != null && Null.beNull(pair.getValue()) != null) {
                    fvalue.add(pair.getKey(), pair.getValue());
                }
            }
        }
    }

    /**
     * @return the saved filter's values
     */
    public TaskFValue getFValue() {
        return fvalue;
    }

    /**
     * @return the values the client sent, without those it left blank
     */
    public TaskFValue getFValueForSoap() {
        return fvalue;
    }
}

package com.vallalio.view;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.model.Task;
import com.vallalio.model.User;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredUDFValueBean;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * A custom field's values as one line of text, as a CSV export writes them.
 */
public class UDFValueViewCSV {

    /**
     * Between the values of a field that holds several.
     */
    public static final String SEPARATOR = "; ";

    private final SecuredUDFValueBean udf;

    public UDFValueViewCSV(SecuredUDFValueBean udf) {
        this.udf = udf;
    }

    /**
     * @param task the task the values belong to; dates are written in the locale and time zone
     *             of its session's user, and a referred task only if the ACL grants it to him,
     *             as #number
     * @return the values, or null if there is none
     */
    public String getValue(SecuredTaskBean task) throws GranException {
        return getValue(task.getSecure());
    }

    /**
     * @param sc dates are written in the locale and time zone of the session's user, and a
     *           referred task only if the ACL grants it to him, as #number
     * @return the values, or null if there is none
     */
    public String getValue(SessionContext sc) throws GranException {
        StringBuilder text = new StringBuilder();
        for (Object value : udf.getValues()) {
            String s;
            if (value instanceof Double) {
                // For udf type 4 the fraction is cut off, 2.9 giving 2; other numbers lose
                // trailing zeros and never use an exponent, 3.0 giving 3 and 1e7 giving 10000000.
                s = udf.getUdfType() == 4 ? String.valueOf(((Double) value).longValue())
                        : BigDecimal.valueOf((Double) value).stripTrailingZeros().toPlainString();
            } else if (value instanceof Calendar) {
                s = sc.formatDate((Calendar) value);
            } else if (value instanceof Task) {
                Task t = (Task) value;
                // A task the user may not have is left out entirely.
                s = sc.allowedByACL(t.getId()) ? "#" + t.getNumber() : null;
            } else if (value instanceof User) {
                User u = (User) value;
                // A user without a name is shown by his login.
                s = u.getName() != null ? u.getName() : u.getLogin();
            } else {
                s = value.toString();
            }
            // A skipped value adds no separator, so the line never holds an empty entry such as
            // "a; ; b".
            if (s != null) {
                text.append(text.length() > 0 ? SEPARATOR : "").append(s);
            }
        }
        // Null rather than "" when nothing was written, also when every referred task was refused.
        return text.length() > 0 ? text.toString() : null;
    }
}

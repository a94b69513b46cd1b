package com.vallalio.app;

import com.vallalio.exception.GranException;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredUDFValueBean;
import com.vallalio.view.UDFValueViewCSV;

import java.util.HashMap;

/**
 * The custom fields of a task as an edit form fills them.
 */
public class UDFFormFillHelper {

    /**
     * @return each custom field the task reaches, by caption, with its values as text (as
     * UDFValueViewCSV writes them; null for none), as an edit that keeps them passes them back
     */
    public HashMap<String, String> simplifyUdf(SecuredTaskBean task) throws GranException {
        HashMap<String, String> values = new HashMap<String, String>();
        // The caption is the key, so two fields with the same caption keep whichever is seen last.
        for (SecuredUDFValueBean udf : task.getUDFValues().values()) {
            // Uses the same text form that a submitted edit form carries, so setUdf's equality
            // compare sees unchanged values as equal.
            values.put(udf.getCaption(), new UDFValueViewCSV(udf).getValue(task));
        }
        return values;
    }

    /**
     * @return the values of the custom fields of the task's workflow, by caption, as
     * simplifyUdf gives them
     */
    public HashMap<String, String> getWorkflowUDFValues(SecuredTaskBean task) throws GranException {
        HashMap<String, String> values = new HashMap<String, String>();
        for (SecuredUDFValueBean udf : task.getUDFValues().values()) {
            // Only workflow fields, which createMessage compares against.
            if (udf.isWorkflowUDF()) {
                values.put(udf.getCaption(), new UDFValueViewCSV(udf).getValue(task));
            }
        }
        return values;
    }
}

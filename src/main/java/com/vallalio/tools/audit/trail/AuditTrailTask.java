/*
 * Compares the task loaded by id in the constructor with an incoming edited version and, if the
 * category's AuditUtil asks for a message, writes one log entry listing the changes. auditTask
 * checks name, alias, budget, deadline, priority, each user-defined field and the description with
 * checkSimpleValue. Each pair it accepts becomes a row in the shared builder table. The task flag
 * gates every check except the description. The finished table is passed to createLogMessage with
 * the stored task's id.
 */
package com.vallalio.tools.audit.trail;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredTaskTriggerBean;
import com.vallalio.secured.SecuredUDFValueBean;
import com.vallalio.startup.I18n;
import com.vallalio.view.UDFValueViewCSV;

public class AuditTrailTask {

    /**
     * Created once in the constructor and never reset, so each auditTask call on the same instance
     * appends its rows to the same table.
     */
    private AuditUtil builder;
    private SessionContext sc;
    private SecuredTaskBean currectTask = null;

    public AuditTrailTask(SessionContext sc, String taskId) throws GranException {
        this.sc = sc;
        currectTask = new SecuredTaskBean(taskId, sc);
        builder = new AuditUtil(new StringBuilder());
    }

    public void auditTask(SecuredTaskTriggerBean newTask, boolean task) throws GranException {
        // The AuditUtil built from the category name decides through isCreateMessage whether
        // anything is compared or logged at all; when it returns false the method does nothing.
        AuditUtil util = new AuditUtil(this.currectTask.getCategory().getName());
        if (util.isCreateMessage()) {
            if (util.checkSimpleValue(this.currectTask.getName(), newTask.getName()) && task) {
                String nameTr = I18n.getString(this.sc, "NAME") ;
                // Name and alias rows go through buildTrText, while budget and deadline use
                // buildTr with their string forms.
                builder.buildTrText(nameTr, this.currectTask.getName(), newTask.getName());
            }

            if (util.checkSimpleValue(this.currectTask.getShortname(), newTask.getShortname()) &&
                    task) {
                String nameTr = I18n.getString(this.sc, "ALIAS") ;
                builder.buildTrText(nameTr, this.currectTask.getShortname(), newTask.getShortname());
            }
            if (util.checkSimpleValue(this.currectTask.getBudget(), newTask.getBudget()) && task) {
                String nameTr = I18n.getString(this.sc, "BUDGET");
                builder.buildTr(nameTr, this.currectTask.getBudgetAsString(), newTask.getBudgetAsString());
            }

            if (util.checkSimpleValue(this.currectTask.getDeadline(), newTask.getDeadline()) && task) {
                String nameTr = I18n.getString(this.sc, "DEADLINE");
                builder.buildTr(nameTr, this.currectTask.getDeadlineAsString(), newTask.getDeadlineAsString());
            }

            // Priority is compared by id but shown by name, and a missing priority on either side
            // is passed on as null.
            if (util.checkSimpleValue(this.currectTask.getPriorityId(), newTask.getPriorityId()) && task) {
                String nameTr = I18n.getString(this.sc, "PRIORITY");
                String oldValue = this.currectTask.getPriority() != null ? this.currectTask.getPriority().getName() : null;
                String newValue = newTask.getPriority() != null ? newTask.getPriority().getName() : null;
                builder.buildTr(nameTr, oldValue, newValue);
            }

            // Only user-defined fields on the stored task are visited, and the new value is found
            // by the field's caption, not by its id.
            for (String udfId : this.currectTask.getUDFValues().keySet()) {
                SecuredUDFValueBean oldUdf = this.currectTask.getUDFValues().get(udfId);
                String oldValue = new UDFValueViewCSV(oldUdf).getValue(this.currectTask);
                String newValue = newTask.getUdfValues().get(oldUdf.getCaption());

                if (util.checkSimpleValue(oldValue, newValue) && task) {
                    String nameTr = oldUdf.getCaption();
                    // Types 1 to 4 get a plain row, types 6 to 8 a list row whose last argument is
                    // true only for type 7, and any other type a text row.
                    if (oldUdf.getUdfType().equals(4) || oldUdf.getUdfType().equals(1) || oldUdf.getUdfType().equals(2) || oldUdf.getUdfType().equals(3)) {
                        builder.buildTr(nameTr, oldValue, newValue);
                    } else if (oldUdf.getUdfType().equals(7) || oldUdf.getUdfType().equals(8) || oldUdf.getUdfType().equals(6))
                        builder.buildTrList(nameTr, oldValue, newValue, oldUdf.getUdfType().equals(7));
                    else builder.buildTrText(nameTr, oldValue, newValue);
                }
            }

            // Unlike the fields above, the description is compared even when task is false.
            if (util.checkSimpleValue(this.currectTask.getDescription(), newTask.getDescription())) {
                builder.buildTrDescription(this.currectTask.getDescription(), newTask.getDescription());
            }

            // The log message is created with the whole table even when no row was added.
            util.createLogMessage(this.sc, this.currectTask.getId(), builder.getTable());

        }

    }

}

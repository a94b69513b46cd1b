/*
 * Request wrapper for the pasteAcls element, carrying a session identifier, a task identifier, a
 * list of acl identifiers and an operation string. JAXB binds all four fields directly, and
 * propOrder fixes their XML order as sessionId, taskId, aclIds, operation.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "pasteAcls", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "pasteAcls", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId",
    "aclIds",
    "operation"
})
public class PasteAcls {

    @javax.xml.bind.annotation.XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @javax.xml.bind.annotation.XmlElement(name = "taskId", namespace = "")
    private String taskId;
    // Each array entry becomes its own aclIds element, and nillable lets a null be sent as an
    // explicit nil element rather than dropped.
    @javax.xml.bind.annotation.XmlElement(name = "aclIds", namespace = "", nillable = true)
    private String[] aclIds;
    // A free-form string; nothing here limits which values are accepted.
    @javax.xml.bind.annotation.XmlElement(name = "operation", namespace = "")
    private String operation;

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String[] getAclIds() {
        return this.aclIds;
    }

    public void setAclIds(String[] aclIds) {
        this.aclIds = aclIds;
    }

    public String getOperation() {
        return this.operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

}

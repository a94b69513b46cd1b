/*
 * Request wrapper for the getUserListForTask element. JAXB binds sessionId and taskId through the
 * fields, and propOrder writes them in that order.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getUserListForTask", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getUserListForTask", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
public class GetUserListForTask {

    @javax.xml.bind.annotation.XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // Left null when the incoming XML omits taskId, since JAXB sets only the elements it finds.
    @javax.xml.bind.annotation.XmlElement(name = "taskId", namespace = "")
    private String taskId;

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

}

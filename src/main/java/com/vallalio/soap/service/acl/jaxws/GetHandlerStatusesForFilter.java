/*
 * Request wrapper for the getHandlerStatusesForFilter element, holding two strings that JAXB reads
 * and writes straight from the fields. propOrder puts sessionId before taskId in the XML, so
 * changing that list changes the element sequence on the wire.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getHandlerStatusesForFilter", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getHandlerStatusesForFilter", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
public class GetHandlerStatusesForFilter {

    @javax.xml.bind.annotation.XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // Unqualified like sessionId, and left null when the element is absent on input, since JAXB
    // only sets the fields it finds.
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

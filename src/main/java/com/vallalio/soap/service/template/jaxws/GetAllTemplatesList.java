/*
 * Holds the request of the getAllTemplatesList SOAP operation: a session id and a task id, the two
 * values Template.getAllTemplatesList receives. JAXB reads and writes the private fields directly,
 * so the accessors matter only to Java code.
 */
package com.vallalio.soap.service.template.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element name selects this operation; getTemplateList has an identical body under a
 * different root name.
 */
@XmlRootElement(
        name = "getAllTemplatesList",
        namespace = "http://template.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getAllTemplatesList",
        namespace = "http://template.service.soap.vallalio.com/",
        propOrder = {
                "sessionId",
                "taskId"
        }
)
public class GetAllTemplatesList {

    // Element names and empty namespaces must match the WebParam names on the service method to
    // map.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private java.lang.String sessionId;
    // taskId is the only filter passed on to the manager besides the session context.
    @XmlElement(
            name = "taskId",
            namespace = ""
    )
    private java.lang.String taskId;

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getTaskId() {
        return this.taskId;
    }

    /**
     * 
     * @param taskId
     *     the value for the taskId property
     */
    public void setTaskId(java.lang.String taskId) {
        this.taskId = taskId;
    }

}

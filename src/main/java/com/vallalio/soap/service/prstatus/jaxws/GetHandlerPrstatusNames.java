/*
 * Request for getHandlerPrstatusNames, pairing the session identifier with a taskId string.
 * propOrder writes them as sessionId, then taskId, both unqualified.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getHandlerPrstatusNames",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getHandlerPrstatusNames",
        namespace = "http://prstatus.service.soap.vallalio.com/",
        propOrder = {"sessionId", "taskId"}
)
public class GetHandlerPrstatusNames {
    // Under field access, JAXB populates these fields directly, not through the setters.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    // Stored as the raw string from the message; this class does no parsing or format checking of
    // it.
    @XmlElement(
            name = "taskId",
            namespace = ""
    )
    private String taskId;

    public GetHandlerPrstatusNames() {
    }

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

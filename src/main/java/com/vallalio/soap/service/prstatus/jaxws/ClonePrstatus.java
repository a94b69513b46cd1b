/*
 * Holds the three string inputs of the clonePrstatus SOAP request, which JAXB maps to and from a
 * clonePrstatus element in the prstatus service namespace. Field access means JAXB reads and
 * writes the fields directly, so the getters and setters serve only the calling Java code.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which the children are written and declared in the schema:
 * sessionId, then toUserId, then prstatusId.
 */
@XmlRootElement(
        name = "clonePrstatus",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "clonePrstatus",
        namespace = "http://prstatus.service.soap.vallalio.com/",
        propOrder = {"sessionId", "toUserId", "prstatusId"}
)
public class ClonePrstatus {
    // The empty namespace makes each child element unqualified, even though the root element is
    // namespaced.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "toUserId",
            namespace = ""
    )
    private String toUserId;
    @XmlElement(
            name = "prstatusId",
            namespace = ""
    )
    private String prstatusId;

    public ClonePrstatus() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToUserId() {
        return this.toUserId;
    }

    public void setToUserId(String userId) {
        this.toUserId = userId;
    }

    public String getPrstatusId() {
        return this.prstatusId;
    }

    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
    }
}

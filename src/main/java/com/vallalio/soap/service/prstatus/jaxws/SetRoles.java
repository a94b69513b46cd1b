/*
 * Request for setRoles, carrying a session identifier, a prstatusId and two string arrays of
 * allowed and denied entries. JAXB writes them unqualified in the propOrder sequence sessionId,
 * prstatusId, allowed, denied. Each array entry becomes its own repeated element.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "setRoles",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "setRoles",
        namespace = "http://prstatus.service.soap.vallalio.com/",
        propOrder = {"sessionId", "prstatusId", "allowed", "denied"}
)
public class SetRoles {
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "prstatusId",
            namespace = ""
    )
    private String prstatusId;
    // Each allowed entry is a separate allowed element. nillable keeps null entries as xsi:nil
    // elements, and an array with no entries sends no allowed element at all.
    @XmlElement(
            name = "allowed",
            namespace = "",
            nillable = true
    )
    private String[] allowed;
    // Handled the same way as allowed. On input, a request without denied elements can leave this
    // field null, so code that reads it must allow for that.
    @XmlElement(
            name = "denied",
            namespace = "",
            nillable = true
    )
    private String[] denied;

    public SetRoles() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPrstatusId() {
        return this.prstatusId;
    }

    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
    }

    public String[] getAllowed() {
        return this.allowed;
    }

    public void setAllowed(String[] allowed) {
        this.allowed = allowed;
    }

    public String[] getDenied() {
        return this.denied;
    }

    public void setDenied(String[] denied) {
        this.denied = denied;
    }
}

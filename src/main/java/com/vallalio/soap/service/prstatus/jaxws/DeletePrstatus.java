/*
 * Request body of deletePrstatus, carrying the session and the identifier of the record to remove.
 * Both are unqualified string elements, written in the propOrder sequence sessionId then
 * prstatusId.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "deletePrstatus",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "deletePrstatus",
        namespace = "http://prstatus.service.soap.vallalio.com/",
        propOrder = {"sessionId", "prstatusId"}
)
public class DeletePrstatus {
    // Both fields are plain strings with no nillable flag, so a null value is left out of the XML
    // rather than sent as an empty element.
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

    public DeletePrstatus() {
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
}

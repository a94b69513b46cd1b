/*
 * Request for getEditablePrstatusList; only the session identifier is sent, as one unqualified
 * sessionId element under the namespaced root.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getEditablePrstatusList",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getEditablePrstatusList",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class GetEditablePrstatusList {
    /**
     * The element is not nillable, so a null sessionId is omitted from the XML and leaves an empty
     * request element.
     */
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;

    public GetEditablePrstatusList() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}

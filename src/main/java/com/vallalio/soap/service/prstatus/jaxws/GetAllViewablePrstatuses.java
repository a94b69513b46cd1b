/*
 * Request for getAllViewablePrstatuses, whose only input is the session identifier. With a single
 * field, no propOrder is needed to settle the element order.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getAllViewablePrstatuses",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getAllViewablePrstatuses",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class GetAllViewablePrstatuses {
    /**
     * Unqualified sessionId element. JAXB sets this field directly when the request is read and
     * does not call setSessionId.
     */
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;

    public GetAllViewablePrstatuses() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}

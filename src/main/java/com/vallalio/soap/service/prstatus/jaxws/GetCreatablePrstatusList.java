/*
 * Request for getCreatablePrstatusList, holding a session identifier and a userId. JAXB writes
 * both as unqualified elements in the propOrder sequence sessionId, then userId.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getCreatablePrstatusList",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getCreatablePrstatusList",
        namespace = "http://prstatus.service.soap.vallalio.com/",
        propOrder = {"sessionId", "userId"}
)
public class GetCreatablePrstatusList {
    // With field access, JAXB reads and writes these private fields directly, so the getters and
    // setters are not part of the binding.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    // The element is not nillable, so a null userId produces no element at all.
    @XmlElement(
            name = "userId",
            namespace = ""
    )
    private String userId;

    public GetCreatablePrstatusList() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Request for getAvailablePrstatusList, pairing the caller's session with a userId string.
 * propOrder sends both as unqualified elements in the order sessionId, then userId.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getAvailablePrstatusList",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getAvailablePrstatusList",
        namespace = "http://prstatus.service.soap.vallalio.com/",
        propOrder = {"sessionId", "userId"}
)
public class GetAvailablePrstatusList {
    // Field access binds these private fields without going through the setters below.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    // Like sessionId, a null userId is left out of the XML because the element is not nillable.
    @XmlElement(
            name = "userId",
            namespace = ""
    )
    private String userId;

    public GetAvailablePrstatusList() {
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

/*
 * Binds the unsetNotification request element, whose two unqualified children, sessionId then
 * notificationId, map straight onto the fields below. The order comes from propOrder, which names
 * fields, so renaming a field requires editing that list.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "unsetNotification",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "unsetNotification",
        namespace = "http://filter.service.soap.vallalio.com/",
        propOrder = {"sessionId", "notificationId"}
)
public class UnsetNotification {
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    // Held as a plain string. Nothing here checks its format or presence, so an absent element
    // leaves it null.
    @XmlElement(
            name = "notificationId",
            namespace = ""
    )
    private String notificationId;
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public String getNotificationId() {
        return this.notificationId;
    }
    
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}

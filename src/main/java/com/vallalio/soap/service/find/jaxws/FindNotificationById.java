/*
 * Maps a findNotificationById XML element to an object holding two strings: a session id and a
 * notification id. With field access, JAXB fills the private fields without calling the setters,
 * and neither value is validated or converted.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the written order to sessionId, then notificationId. Any bound field missing from
 * this list causes JAXB to reject the class.
 */
@XmlRootElement(name = "findNotificationById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findNotificationById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "notificationId"
})
public class FindNotificationById {

   
	
    // namespace set to the empty string makes this child and notificationId unqualified local
    // elements under the namespaced root.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "notificationId", namespace = "")
    private String notificationId;

    
	/**
     * 
     * @return
     *     returns String
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getNotificationId() {
        return this.notificationId;
    }

    /**
     * 
     * @param notificationId
     *     the value for the notificationId property
     */
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

}

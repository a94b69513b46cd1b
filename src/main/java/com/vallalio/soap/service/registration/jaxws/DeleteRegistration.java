/*
 * JAXB request wrapper for deleteRegistration, carrying the session id and the id of the
 * registration to delete, in the same order as the parameters of Registration.deleteRegistration.
 * Field access binds the private fields directly, so the getters and setters serve Java callers
 * only.
 */
package com.vallalio.soap.service.registration.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child elements as sessionId, then registrationId; each listed name must
 * match a field, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteRegistration", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "registrationId"
})
@XmlRootElement(name = "deleteRegistration", namespace = "http://registration.service.soap.vallalio.com/")
public class DeleteRegistration {

    // An empty namespace leaves the child elements unqualified, even though the root element sits
    // in the service namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "registrationId", namespace = "")
    private String registrationId;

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
    public String getRegistrationId() {
        return this.registrationId;
    }

    /**
     * 
     * @param registrationId
     *     the value for the registrationId property
     */
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

}

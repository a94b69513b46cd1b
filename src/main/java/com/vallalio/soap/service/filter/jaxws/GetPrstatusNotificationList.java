/*
 * Carries the request payload of getPrstatusNotificationList: a session identifier and a
 * prstatusId. Because the access type is FIELD, JAXB binds the fields directly and ignores the
 * accessors.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements go on the wire in propOrder, sessionId then prstatusId. Every listed name must match a
 * field, or JAXB fails when building its context.
 */
@XmlRootElement(name = "getPrstatusNotificationList", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPrstatusNotificationList", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "prstatusId"
})
public class GetPrstatusNotificationList {

    @XmlElement(namespace = "")
    private String sessionId;
    @XmlElement(namespace = "")
    private String prstatusId;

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
    public String getPrstatusId() {
        return this.prstatusId;
    }

    /**
     * 
     * @param prstatusId
     *     the value for the prstatusId property
     */
    public void setPrstatusId(String prstatusId) {
        // Stores the value as given with no checks; a null leaves the element out of the request.
        this.prstatusId = prstatusId;
    }

}

/*
 * Carries the request payload of getTaskFValue: a session identifier and a filterId. Since the
 * access type is FIELD, JAXB binds them straight to the fields.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts sessionId ahead of filterId. Each name must match a field, or JAXB refuses the
 * class when its context is created.
 */
@XmlRootElement(name = "getTaskFValue", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskFValue", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "filterId"
})
public class GetTaskFValue {

    @XmlElement(namespace = "")
    private String sessionId;
    @XmlElement(namespace = "")
    private String filterId;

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
    public String getFilterId() {
        return this.filterId;
    }

    /**
     * 
     * @param filterId
     *     the value for the filterId property
     */
    public void setFilterId(String filterId) {
        // There is no validation: a null or empty filterId is kept as is, and a null is left out
        // of the XML.
        this.filterId = filterId;
    }

}

/*
 * Binds the deleteTaskFilter element to a session id and a filter id, two strings that JAXB fills
 * directly through the fields. Neither value is checked here, so an absent child leaves null for
 * whatever consumes the request.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes sessionId before filterId on output and refers to the field names, which must
 * stay in step with the declarations below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTaskFilter", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "filterId"
})
@XmlRootElement(name = "deleteTaskFilter", namespace = "http://filter.service.soap.vallalio.com/")
public class DeleteTaskFilter {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "filterId", namespace = "")
    private String filterId;

    /**
     * 
     * @return
     *     returns String
     */
    public String getSessionId() {
        return sessionId;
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
        return filterId;
    }

    /**
     * 
     * @param filterId
     *     the value for the filterId property
     */
    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

}

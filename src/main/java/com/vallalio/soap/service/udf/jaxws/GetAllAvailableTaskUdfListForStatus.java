/*
 * Request wrapper for the getAllAvailableTaskUdfListForStatus operation, holding a session id and
 * a status id in place of the task id its sibling request takes; JAXB emits both as unqualified
 * children, sessionId first, as propOrder fixes.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element and type names here must equal the operation element the service receives, or JAXB
 * will not choose this class.
 */
@XmlRootElement(name = "getAllAvailableTaskUdfListForStatus", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllAvailableTaskUdfListForStatus", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "statusId"
})
public class GetAllAvailableTaskUdfListForStatus {

    // Null values for either field are omitted from the marshalled XML rather than written as nil.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "statusId", namespace = "")
    private String statusId;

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
    public String getStatusId() {
        return this.statusId;
    }

    /**
     * 
     * @param statusId
     *     the value for the statusId property
     */
    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

}

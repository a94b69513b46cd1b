/*
 * JAXB maps this class to a getAllAvailableUserUdfListForStatus element in the udf service
 * namespace, with two string children, sessionId then statusId. The accessors only read and store
 * the fields, with no checks on null or empty values.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Because access is by FIELD, JAXB reads and writes sessionId and statusId directly, and the
 * getters and setters take no part in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllAvailableUserUdfListForStatus", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "statusId"
})
@XmlRootElement(name = "getAllAvailableUserUdfListForStatus", namespace = "http://udf.service.soap.vallalio.com/")
public class GetAllAvailableUserUdfListForStatus {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // An empty namespace leaves statusId unqualified in the XML.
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

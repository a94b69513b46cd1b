/*
 * JAXB maps this class to a getAllAvailableUserUdfList element in the udf service namespace,
 * carrying two strings, sessionId and userId, written in that order. The accessors only read and
 * store the fields, and they check nothing.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the private fields themselves, so the accessor names have no effect on the
 * XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllAvailableUserUdfList", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
@XmlRootElement(name = "getAllAvailableUserUdfList", namespace = "http://udf.service.soap.vallalio.com/")
public class GetAllAvailableUserUdfList {

    // The empty namespace keeps this child and userId unqualified, while the root element is
    // namespaced.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "userId", namespace = "")
    private String userId;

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
    public String getUserId() {
        return this.userId;
    }

    /**
     * 
     * @param userId
     *     the value for the userId property
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

}

/*
 * JAXB maps this class to a getAvailableUserUdfList element in the udf service namespace, with
 * sessionId and userId as string children in that order. It has the same two fields as
 * GetAllAvailableUserUdfList and differs only in the element name.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the private fields, so the accessors can be changed without altering the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAvailableUserUdfList", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
@XmlRootElement(name = "getAvailableUserUdfList", namespace = "http://udf.service.soap.vallalio.com/")
public class GetAvailableUserUdfList {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // A blank namespace keeps userId unqualified.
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

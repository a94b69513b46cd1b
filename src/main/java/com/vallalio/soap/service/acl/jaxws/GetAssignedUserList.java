/*
 * Holds the parameters of a getAssignedUserList request: a session identifier and a user
 * identifier, both as strings. JAXB maps the SOAP body onto the private fields because access is
 * by field. The matching response returns UserBean entries.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAssignedUserList", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAssignedUserList", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})

public class GetAssignedUserList {

    // propOrder makes this the first child element and userId the second. Both are unqualified,
    // and a null value is omitted when marshalling.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The user identifier is carried as text and is not parsed or range-checked in this class.
    @XmlElement(name = "userId", namespace = "")
    private java.lang.String userId;

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getUserId() {
        return this.userId;
    }

    /**
     * 
     * @param userId
     *     the value for the userId property
     */
    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

}

package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for deleteUserUdflist, matched by root name and namespace; changing either
 * breaks callers.
 */
@XmlRootElement(name = "deleteUserUdflist", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteUserUdflist", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId",
    "udflistId"
})
public class DeleteUserUdflist {

    // Each of the three fields is null when its element is missing, and an empty element gives an
    // empty string.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "userId", namespace = "")
    private String userId;
    @XmlElement(name = "udflistId", namespace = "")
    private String udflistId;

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

    /**
     * 
     * @return
     *     returns String
     */
    public String getUdflistId() {
        return this.udflistId;
    }

    /**
     * 
     * @param udflistId
     *     the value for the udflistId property
     */
    public void setUdflistId(String udflistId) {
        this.udflistId = udflistId;
    }

}

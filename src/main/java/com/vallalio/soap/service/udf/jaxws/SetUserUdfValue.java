package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for setUserUdfValue; the order here is sessionId, udfId, userId, value, with
 * udfId ahead of userId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setUserUdfValue", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "udfId",
        "userId",
        "value"
})
@XmlRootElement(name = "setUserUdfValue", namespace = "http://udf.service.soap.vallalio.com/")
public class SetUserUdfValue {

    // Unqualified child elements; keep the namespace empty to match the schema clients were built
    // against.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "udfId", namespace = "")
    private String udfId;
    @XmlElement(name = "userId", namespace = "")
    private String userId;
    // The value is sent as a string whatever the UDF type; no conversion happens in this class.
    @XmlElement(name = "value", namespace = "")
    private String value;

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
    public String getUdfId() {
        return this.udfId;
    }

    /**
     * 
     * @param udfId
     *     the value for the udfId property
     */
    public void setUdfId(String udfId) {
        this.udfId = udfId;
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
    public String getValue() {
        return this.value;
    }

    /**
     * 
     * @param value
     *     the value for the value property
     */
    public void setValue(String value) {
        this.value = value;
    }

}

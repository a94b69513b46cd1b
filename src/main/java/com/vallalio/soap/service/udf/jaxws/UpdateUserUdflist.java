package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for setting a UDF list value on a user. It is identified by userid and
 * udflistId.
 */
@XmlRootElement(name = "updateUserUdflist", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateUserUdflist", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {"sessionId", "userid", "udflistId", "value"})
public class UpdateUserUdflist {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The element name userid is lowercase, unlike udflistId. Clients must match it exactly.
    @XmlElement(name = "userid", namespace = "")
    private java.lang.String userid;
    @XmlElement(name = "udflistId", namespace = "")
    private java.lang.String udflistId;
    @XmlElement(name = "value", namespace = "")
    private java.lang.String value;

    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * Set the sessionId property: The sessionId property.
     *
     * @param sessionId The new value for the property.
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public java.lang.String getUserid() {
        return this.userid;
    }

    /**
     * Set the userid property: The userid property.
     *
     * @param userid The new value for the property.
     */
    public void setUserid(java.lang.String userid) {
        this.userid = userid;
    }

    public java.lang.String getUdflistId() {
        return this.udflistId;
    }

    /**
     * Set the udflistId property: The udflistId property.
     *
     * @param udflistId The new value for the property.
     */
    public void setUdflistId(java.lang.String udflistId) {
        this.udflistId = udflistId;
    }

    public java.lang.String getValue() {
        return this.value;
    }

    /**
     * Set the value property: The value property.
     *
     * @param value The new value for the property.
     */
    public void setValue(java.lang.String value) {
        this.value = value;
    }
}

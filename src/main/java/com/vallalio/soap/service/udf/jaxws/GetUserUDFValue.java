package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the getUserUDFValue SOAP operation, bound by JAXB field access; propOrder
 * fixes the element order on the wire, so reordering or renaming entries changes the message
 * schema clients rely on.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserUDFValue", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "userId",
        "udfCaption"
})
@XmlRootElement(name = "getUserUDFValue", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUserUDFValue {

    // Empty namespace makes child elements unqualified while the wrapper element itself is
    // qualified; adding a namespace here breaks existing clients.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // User and UDF are both passed as strings; no parsing or validation happens in this class.
    @XmlElement(name = "userId", namespace = "")
    private String userId;
    // The UDF is addressed by caption rather than id, unlike the udfId-based requests in this
    // package.
    @XmlElement(name = "udfCaption", namespace = "")
    private String udfCaption;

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
    public String getUdfCaption() {
        return this.udfCaption;
    }

    /**
     * 
     * @param udfCaption
     *     the value for the udfCaption property
     */
    public void setUdfCaption(String udfCaption) {
        this.udfCaption = udfCaption;
    }

}

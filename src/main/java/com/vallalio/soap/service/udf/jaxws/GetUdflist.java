/*
 * JAXB maps this class to a getUdflist element in the udf service namespace, with string children
 * sessionId and udfId in that order. The accessors do nothing beyond reading and assigning the
 * fields.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds sessionId and udfId directly, and the accessors play no part in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUdflist", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "udfId"
})
@XmlRootElement(name = "getUdflist", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUdflist {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // udfId is a string with no format check here.
    @XmlElement(name = "udfId", namespace = "")
    private String udfId;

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

}

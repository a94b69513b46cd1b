/*
 * Request wrapper for the deleteTaskUdf operation, carrying a session id and the udfId of the
 * entry to delete; JAXB writes the two values as child elements in the order sessionId then udfId,
 * as fixed by propOrder.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * These root and type names must match the element the service receives, or JAXB will not map
 * incoming requests to this class.
 */
@XmlRootElement(name = "deleteTaskUdf", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTaskUdf", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "udfId"
})
public class DeleteTaskUdf {

    // The empty namespace leaves this child unqualified although the root sits in the service
    // namespace; a null value is omitted when marshalling.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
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

package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getUDFRuleList; the propOrder sessionId, prstatusId, udfId fixes the element
 * sequence and must change whenever a field is added or renamed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUDFRuleList", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "prstatusId",
    "udfId"
})
@XmlRootElement(name = "getUDFRuleList", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUDFRuleList {

    // Unqualified children, because of the empty namespace, match how the other request wrappers
    // in this package are bound.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // The name prstatusId is used exactly as it appears in the wire element, so renaming it
    // changes the contract.
    @XmlElement(name = "prstatusId", namespace = "")
    private String prstatusId;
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
    public String getPrstatusId() {
        return this.prstatusId;
    }

    /**
     * 
     * @param prstatusId
     *     the value for the prstatusId property
     */
    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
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

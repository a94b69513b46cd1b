package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for grantView; the fields and their order match GrantProcess, but the root
 * element name selects the other operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "grantView", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "access",
    "prstatusId",
    "mstatusId"
})
@XmlRootElement(name = "grantView", namespace = "http://workflow.service.soap.vallalio.com/")
public class GrantView {

    // Unqualified child elements, as in the other wrappers; the names here are the wire contract.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "access", namespace = "")
    private String access;
    @XmlElement(name = "prstatusId", namespace = "")
    private String prstatusId;
    @XmlElement(name = "mstatusId", namespace = "")
    private String mstatusId;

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
    public String getAccess() {
        return this.access;
    }

    /**
     * 
     * @param access
     *     the value for the access property
     */
    public void setAccess(String access) {
        this.access = access;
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
    public String getMstatusId() {
        return this.mstatusId;
    }

    /**
     * 
     * @param mstatusId
     *     the value for the mstatusId property
     */
    public void setMstatusId(String mstatusId) {
        this.mstatusId = mstatusId;
    }

}

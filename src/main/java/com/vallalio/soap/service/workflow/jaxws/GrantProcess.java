package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the grantProcess operation; JAXB binds the fields directly, so the propOrder
 * list must name each field exactly and fixes the XML element order on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "grantProcess", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "access",
    "prstatusId",
    "mstatusId"
})
@XmlRootElement(name = "grantProcess", namespace = "http://workflow.service.soap.vallalio.com/")
public class GrantProcess {

    // Elements use the empty namespace, so child elements are unqualified even though the wrapper
    // element is in the service namespace; changing this breaks existing clients.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "access", namespace = "")
    private String access;
    @XmlElement(name = "prstatusId", namespace = "")
    private String prstatusId;
    // All four values travel as strings; an element missing from the message leaves its field
    // null.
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

package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for setTaskUDFRule; propOrder fixes the element order sessionId, udfId,
 * prstatusId, viewType, modifyType, and changing it changes the wire contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setTaskUDFRule", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "udfId",
        "prstatusId",
        "viewType",
        "modifyType"
})
@XmlRootElement(name = "setTaskUDFRule", namespace = "http://udf.service.soap.vallalio.com/")
public class SetTaskUDFRule {

    // All child elements are unqualified strings; typing and checks are left to the service that
    // consumes them.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "udfId", namespace = "")
    private String udfId;
    @XmlElement(name = "prstatusId", namespace = "")
    private String prstatusId;
    // viewType and modifyType are free strings here; nothing in this class restricts their values.
    @XmlElement(name = "viewType", namespace = "")
    private String viewType;
    @XmlElement(name = "modifyType", namespace = "")
    private String modifyType;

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
    public String getViewType() {
        return this.viewType;
    }

    /**
     * 
     * @param viewType
     *     the value for the viewType property
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getModifyType() {
        return this.modifyType;
    }

    /**
     * 
     * @param modifyType
     *     the value for the modifyType property
     */
    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }

}

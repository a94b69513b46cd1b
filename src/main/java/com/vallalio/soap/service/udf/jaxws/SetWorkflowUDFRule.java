package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for setting a workflow UDF rule. The element name and namespace must match what
 * SOAP clients send.
 */
@XmlRootElement(name = "setWorkflowUDFRule", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setWorkflowUDFRule", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {"sessionId", "udfId", "prstatusId", "viewType", "modifyType"})
public class SetWorkflowUDFRule {

    // The empty namespace makes child elements unqualified, even though the root element is
    // qualified.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "udfId", namespace = "")
    private java.lang.String udfId;
    // The XML element is named prstatusId even though the setter parameter is called stateId.
    // Clients must send prstatusId.
    @XmlElement(name = "prstatusId", namespace = "")
    private java.lang.String prstatusId;
    // Held as a string exactly as the client sends it. The allowed values are not checked here.
    @XmlElement(name = "viewType", namespace = "")
    private java.lang.String viewType;
    @XmlElement(name = "modifyType", namespace = "")
    private java.lang.String modifyType;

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

    public java.lang.String getUdfId() {
        return this.udfId;
    }

    /**
     * Set the udfId property: The udfId property.
     *
     * @param udfId The new value for the property.
     */
    public void setUdfId(java.lang.String udfId) {
        this.udfId = udfId;
    }

    public java.lang.String getPrstatusId() {
        return this.prstatusId;
    }

    /**
     * Set the prstatusId property: The prstatusId property.
     *
     * @param stateId The new value for the property.
     */
    public void setPrstatusId(java.lang.String stateId) {
        this.prstatusId = stateId;
    }

    public java.lang.String getViewType() {
        return this.viewType;
    }

    /**
     * Set the viewType property: The viewType property.
     *
     * @param viewType The new value for the property.
     */
    public void setViewType(java.lang.String viewType) {
        this.viewType = viewType;
    }

    public java.lang.String getModifyType() {
        return this.modifyType;
    }

    /**
     * Set the modifyType property: The modifyType property.
     *
     * @param modifyType The new value for the property.
     */
    public void setModifyType(java.lang.String modifyType) {
        this.modifyType = modifyType;
    }
}

package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for setMstatusUDFRule; propOrder lists all five fields in wire order, and every
 * field must appear there or JAXB fails when building the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setMstatusUDFRule", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "udfId",
        "mstatusId",
        "mstatusView",
        "mstatusModify"
})
@XmlRootElement(name = "setMstatusUDFRule", namespace = "http://udf.service.soap.vallalio.com/")
public class SetMstatusUDFRule {

    // All child elements are unqualified strings; typing and checks are left to the service that
    // consumes them.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "udfId", namespace = "")
    private String udfId;
    @XmlElement(name = "mstatusId", namespace = "")
    private String mstatusId;
    // View and modify settings travel as plain strings; any permitted values are not checked in
    // this class.
    @XmlElement(name = "mstatusView", namespace = "")
    private String mstatusView;
    @XmlElement(name = "mstatusModify", namespace = "")
    private String mstatusModify;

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

    /**
     * 
     * @return
     *     returns String
     */
    public String getMstatusView() {
        return this.mstatusView;
    }

    /**
     * 
     * @param mstatusView
     *     the value for the mstatusView property
     */
    public void setMstatusView(String mstatusView) {
        this.mstatusView = mstatusView;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getMstatusModify() {
        return this.mstatusModify;
    }

    /**
     * 
     * @param mstatusModify
     *     the value for the mstatusModify property
     */
    public void setMstatusModify(String mstatusModify) {
        this.mstatusModify = mstatusModify;
    }

}

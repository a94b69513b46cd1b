package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for updateTransition; propOrder fixes the order mstatusId, startStatusId,
 * finishStatusId after sessionId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTransition", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "mstatusId",
    "startStatusId",
    "finishStatusId"
})
@XmlRootElement(name = "updateTransition", namespace = "http://workflow.service.soap.vallalio.com/")
public class UpdateTransition {

    // The names and the empty namespace form the wire contract; a mismatch makes JAXB leave the
    // field null without raising an error.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "mstatusId", namespace = "")
    private String mstatusId;
    // The start and finish status ids are strings; nothing here checks that they are present or
    // that they differ.
    @XmlElement(name = "startStatusId", namespace = "")
    private String startStatusId;
    @XmlElement(name = "finishStatusId", namespace = "")
    private String finishStatusId;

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
    public String getStartStatusId() {
        return this.startStatusId;
    }

    /**
     * 
     * @param startStatusId
     *     the value for the startStatusId property
     */
    public void setStartStatusId(String startStatusId) {
        this.startStatusId = startStatusId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getFinishStatusId() {
        return this.finishStatusId;
    }

    /**
     * 
     * @param finishStatusId
     *     the value for the finishStatusId property
     */
    public void setFinishStatusId(String finishStatusId) {
        this.finishStatusId = finishStatusId;
    }

}

package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for setMstatusTrigger; propOrder fixes the sequence sessionId, mstatusId,
 * before, insteadOf, after, and reordering it changes the generated schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setMstatusTrigger", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "mstatusId",
    "before",
    "insteadOf",
    "after"
})
@XmlRootElement(name = "setMstatusTrigger", namespace = "http://workflow.service.soap.vallalio.com/")
public class SetMstatusTrigger {

    // Field access means JAXB reads these private fields directly and bypasses the setters.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "mstatusId", namespace = "")
    private String mstatusId;
    // The before, insteadOf and after values are plain strings; when an element is absent, its
    // field stays null.
    @XmlElement(name = "before", namespace = "")
    private String before;
    @XmlElement(name = "insteadOf", namespace = "")
    private String insteadOf;
    @XmlElement(name = "after", namespace = "")
    private String after;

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
    public String getBefore() {
        return this.before;
    }

    /**
     * 
     * @param before
     *     the value for the before property
     */
    public void setBefore(String before) {
        this.before = before;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getInsteadOf() {
        return this.insteadOf;
    }

    /**
     * 
     * @param insteadOf
     *     the value for the insteadOf property
     */
    public void setInsteadOf(String insteadOf) {
        this.insteadOf = insteadOf;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getAfter() {
        return this.after;
    }

    /**
     * 
     * @param after
     *     the value for the after property
     */
    public void setAfter(String after) {
        this.after = after;
    }

}

package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for updateResolution; the element named isdefault produces the accessor
 * isIsdefault under bean naming.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateResolution", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "resolutionId",
    "name",
    "isdefault"
})
@XmlRootElement(name = "updateResolution", namespace = "http://workflow.service.soap.vallalio.com/")
public class UpdateResolution {

    // Child elements are unqualified, matching the other request wrappers in this service.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "resolutionId", namespace = "")
    private String resolutionId;
    @XmlElement(name = "name", namespace = "")
    private String name;
    // As a primitive boolean, this field reads false when the element is missing, which is the
    // same as sending false.
    @XmlElement(name = "isdefault", namespace = "")
    private boolean isdefault;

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
    public String getResolutionId() {
        return this.resolutionId;
    }

    /**
     * 
     * @param resolutionId
     *     the value for the resolutionId property
     */
    public void setResolutionId(String resolutionId) {
        this.resolutionId = resolutionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getName() {
        return this.name;
    }

    /**
     * 
     * @param name
     *     the value for the name property
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isIsdefault() {
        return this.isdefault;
    }

    /**
     * 
     * @param isdefault
     *     the value for the isdefault property
     */
    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

}

package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for updatePriority; the element name sesordersionId is part of the wire contract
 * and must stay spelled exactly as it is in both propOrder and the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updatePriority", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "priorityId",
    "name",
    "description",
    "sesordersionId",
    "defaultPriority"
})
@XmlRootElement(name = "updatePriority", namespace = "http://workflow.service.soap.vallalio.com/")
public class UpdatePriority {

    // Element names and the empty namespace must match what clients send, or the fields stay
    // unset.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "priorityId", namespace = "")
    private String priorityId;
    @XmlElement(name = "name", namespace = "")
    private String name;
    @XmlElement(name = "description", namespace = "")
    private String description;
    // As a primitive int, this field reads 0 when the element is absent, so a missing value cannot
    // be told apart from an explicit 0.
    @XmlElement(name = "sesordersionId", namespace = "")
    private int sesordersionId;
    // As a primitive boolean, this field reads false when the element is absent.
    @XmlElement(name = "defaultPriority", namespace = "")
    private boolean defaultPriority;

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
    public String getPriorityId() {
        return this.priorityId;
    }

    /**
     * 
     * @param priorityId
     *     the value for the priorityId property
     */
    public void setPriorityId(String priorityId) {
        this.priorityId = priorityId;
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
     *     returns String
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 
     * @param description
     *     the value for the description property
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getSesordersionId() {
        return this.sesordersionId;
    }

    /**
     * 
     * @param sesordersionId
     *     the value for the sesordersionId property
     */
    public void setSesordersionId(int sesordersionId) {
        this.sesordersionId = sesordersionId;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isDefaultPriority() {
        return this.defaultPriority;
    }

    /**
     * 
     * @param defaultPriority
     *     the value for the defaultPriority property
     */
    public void setDefaultPriority(boolean defaultPriority) {
        this.defaultPriority = defaultPriority;
    }

}

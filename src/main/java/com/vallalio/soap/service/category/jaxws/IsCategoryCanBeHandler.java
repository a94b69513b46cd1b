/*
 * Wraps the five parameters of an isCategoryCanBeHandler message as a JAXB root element: four
 * strings and one boolean. JAXB binds the private fields directly, so the accessors serve only
 * Java code. The element order differs from the sibling requests, so code that builds the XML by
 * hand must follow this class's propOrder.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "isCategoryCanBeHandler", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isCategoryCanBeHandler", namespace = "http://category.service.soap.vallalio.com/", propOrder = {"sessionId", "taskId", "categoryId", "isNew", "submitter"})

public class IsCategoryCanBeHandler {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "taskId", namespace = "")
    private java.lang.String taskId;
    @XmlElement(name = "categoryId", namespace = "")
    private java.lang.String categoryId;
    // isNew is a primitive boolean that defaults to false. An incoming message without this
    // element unmarshals as false.
    @XmlElement(name = "isNew", namespace = "")
    private boolean isNew;
    @XmlElement(name = "submitter", namespace = "")
    private java.lang.String submitter;

    /**
     * @return returns String
     */
    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @return returns String
     */
    public java.lang.String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(java.lang.String taskId) {
        this.taskId = taskId;
    }

    /**
     * @return returns String
     */
    public java.lang.String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(java.lang.String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * @return returns boolean
     */
    public boolean isIsNew() {
        return this.isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * @return returns String
     */
    public java.lang.String getSubmitter() {
        return this.submitter;
    }

    public void setSubmitter(java.lang.String submitter) {
        this.submitter = submitter;
    }

}

/*
 * Wraps the sessionId, categoryId and taskId strings of a hasSubcategories message as one JAXB
 * root element. Field access lets JAXB bind the private fields without the accessors. The
 * accessors only let Java code set up or inspect the request before it is sent or after it
 * arrives.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "hasSubcategories", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hasSubcategories", namespace = "http://category.service.soap.vallalio.com/", propOrder = {"sessionId", "categoryId", "taskId"})

public class HasSubcategories {

    // Each child is unqualified because its namespace is empty. A null field is dropped from the
    // marshalled XML.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "categoryId", namespace = "")
    private java.lang.String categoryId;
    @XmlElement(name = "taskId", namespace = "")
    private java.lang.String taskId;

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
    public java.lang.String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(java.lang.String categoryId) {
        this.categoryId = categoryId;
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

}

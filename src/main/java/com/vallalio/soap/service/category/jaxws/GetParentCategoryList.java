/*
 * Wraps the three string parameters of a getParentCategoryList message so that JAXB can marshal
 * them to, or unmarshal them from, one root element. Field access means JAXB binds the private
 * fields itself. The public accessors only let Java code fill in or read the request.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getParentCategoryList", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParentCategoryList", namespace = "http://category.service.soap.vallalio.com/", propOrder = {"sessionId", "categoryId", "taskId"})

public class GetParentCategoryList {

    // An empty namespace leaves every child element unqualified. A null field is left out when the
    // request is marshalled.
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

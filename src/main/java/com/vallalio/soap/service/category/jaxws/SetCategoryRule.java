/*
 * Wraps the eight string parameters of a setCategoryRule message as one JAXB root element in the
 * category namespace. JAXB binds the private fields directly, so the getters and setters exist
 * only for Java code preparing or reading the request. No value is checked here: every string,
 * including null or empty, is carried to the service unchanged. The service's reply is the empty
 * setCategoryRuleResponse element.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "setCategoryRule", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCategoryRule", namespace = "http://category.service.soap.vallalio.com/", propOrder = {"sessionId", "categoryId", "prstatusId", "createType", "viewType", "modifyType", "handlerType", "deleteType"})

public class SetCategoryRule {

    // Every child element here is unqualified because its namespace is empty. A null field is left
    // out of the output.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "categoryId", namespace = "")
    private java.lang.String categoryId;
    // prstatusId is sent as a plain string under its own element name.
    @XmlElement(name = "prstatusId", namespace = "")
    private java.lang.String prstatusId;
    // createType, viewType, modifyType, handlerType and deleteType are independent free strings.
    // Setting one has no effect on the others, and none has a default other than null.
    @XmlElement(name = "createType", namespace = "")
    private java.lang.String createType;
    @XmlElement(name = "viewType", namespace = "")
    private java.lang.String viewType;
    @XmlElement(name = "modifyType", namespace = "")
    private java.lang.String modifyType;
    @XmlElement(name = "handlerType", namespace = "")
    private java.lang.String handlerType;
    // deleteType is last in propOrder and so is the final child written.
    @XmlElement(name = "deleteType", namespace = "")
    private java.lang.String deleteType;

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
    public java.lang.String getPrstatusId() {
        return this.prstatusId;
    }

    public void setPrstatusId(java.lang.String prstatusId) {
        this.prstatusId = prstatusId;
    }

    /**
     * @return returns String
     */
    public java.lang.String getCreateType() {
        return this.createType;
    }

    public void setCreateType(java.lang.String createType) {
        this.createType = createType;
    }

    /**
     * @return returns String
     */
    public java.lang.String getViewType() {
        return this.viewType;
    }

    public void setViewType(java.lang.String viewType) {
        this.viewType = viewType;
    }

    /**
     * @return returns String
     */
    public java.lang.String getModifyType() {
        return this.modifyType;
    }

    public void setModifyType(java.lang.String modifyType) {
        this.modifyType = modifyType;
    }

    /**
     * @return returns String
     */
    public java.lang.String getHandlerType() {
        return this.handlerType;
    }

    public void setHandlerType(java.lang.String handlerType) {
        this.handlerType = handlerType;
    }

    /**
     * @return returns String
     */
    public java.lang.String getDeleteType() {
        return this.deleteType;
    }

    public void setDeleteType(java.lang.String deleteType) {
        this.deleteType = deleteType;
    }

}

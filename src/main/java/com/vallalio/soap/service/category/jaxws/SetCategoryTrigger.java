/*
 * Wraps the eight string parameters of a setCategoryTrigger message as a JAXB root element:
 * sessionId, categoryId and six trigger strings. JAXB maps the private fields directly, so the
 * accessors are only a Java convenience. The class checks nothing, so whatever each string holds,
 * null included, is marshalled as given or omitted when null. The reply is the empty
 * setCategoryTriggerResponse element.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "setCategoryTrigger", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCategoryTrigger", namespace = "http://category.service.soap.vallalio.com/", propOrder = {"sessionId", "categoryId", "before", "insteadOf", "after", "updBefore", "updInsteadOf", "updAfter"})

public class SetCategoryTrigger {

    // Every child is unqualified because its namespace is empty. A null field produces no element.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "categoryId", namespace = "")
    private java.lang.String categoryId;
    // before, insteadOf and after are three separate strings. Each can be set or left null on its
    // own.
    @XmlElement(name = "before", namespace = "")
    private java.lang.String before;
    @XmlElement(name = "insteadOf", namespace = "")
    private java.lang.String insteadOf;
    @XmlElement(name = "after", namespace = "")
    private java.lang.String after;
    // The upd-prefixed fields parallel the first three under their own element names. Setting
    // before does not set updBefore or any other field.
    @XmlElement(name = "updBefore", namespace = "")
    private java.lang.String updBefore;
    @XmlElement(name = "updInsteadOf", namespace = "")
    private java.lang.String updInsteadOf;
    @XmlElement(name = "updAfter", namespace = "")
    private java.lang.String updAfter;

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
    public java.lang.String getBefore() {
        return this.before;
    }

    public void setBefore(java.lang.String before) {
        this.before = before;
    }

    /**
     * @return returns String
     */
    public java.lang.String getInsteadOf() {
        return this.insteadOf;
    }

    public void setInsteadOf(java.lang.String insteadOf) {
        this.insteadOf = insteadOf;
    }

    /**
     * @return returns String
     */
    public java.lang.String getAfter() {
        return this.after;
    }

    public void setAfter(java.lang.String after) {
        this.after = after;
    }

    /**
     * @return returns String
     */
    public java.lang.String getUpdBefore() {
        return this.updBefore;
    }

    public void setUpdBefore(java.lang.String updBefore) {
        this.updBefore = updBefore;
    }

    /**
     * @return returns String
     */
    public java.lang.String getUpdInsteadOf() {
        return this.updInsteadOf;
    }

    public void setUpdInsteadOf(java.lang.String updInsteadOf) {
        this.updInsteadOf = updInsteadOf;
    }

    /**
     * @return returns String
     */
    public java.lang.String getUpdAfter() {
        return this.updAfter;
    }

    public void setUpdAfter(java.lang.String updAfter) {
        this.updAfter = updAfter;
    }

}

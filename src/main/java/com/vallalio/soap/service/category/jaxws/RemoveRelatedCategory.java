/*
 * Wraps the three string parameters of a removeRelatedCategory message: sessionId,
 * parentCategoryId and related. JAXB binds them by field into one root element in the category
 * namespace. The accessors exist only for Java code building or reading the request.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "removeRelatedCategory", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeRelatedCategory", namespace = "http://category.service.soap.vallalio.com/", propOrder = {"sessionId", "parentCategoryId", "related"})

public class RemoveRelatedCategory {

    // Children are unqualified because their namespace is empty. Any field left null is omitted
    // from the marshalled request.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "parentCategoryId", namespace = "")
    private java.lang.String parentCategoryId;
    // related is passed through as an opaque string. This class does not check or split it.
    @XmlElement(name = "related", namespace = "")
    private java.lang.String related;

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
    public java.lang.String getParentCategoryId() {
        return this.parentCategoryId;
    }

    public void setParentCategoryId(java.lang.String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    /**
     * @return returns String
     */
    public java.lang.String getRelated() {
        return this.related;
    }

    public void setRelated(java.lang.String related) {
        this.related = related;
    }

}

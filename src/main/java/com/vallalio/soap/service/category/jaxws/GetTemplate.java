/*
 * Wraps the two string parameters of a getTemplate message as a JAXB root element in the category
 * namespace. JAXB binds the private fields directly, so the getters and setters only serve Java
 * code building or reading the request.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getTemplate", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTemplate", namespace = "http://category.service.soap.vallalio.com/", propOrder = {"sessionId", "categoryId"})

public class GetTemplate {

    // Both children are unqualified because their namespace is empty. A null value is omitted from
    // the output rather than written as nil.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "categoryId", namespace = "")
    private java.lang.String categoryId;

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

}

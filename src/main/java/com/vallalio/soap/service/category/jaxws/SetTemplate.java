/*
 * Wraps the three string parameters of a setTemplate message as a JAXB root element, bound by
 * field. The accessors let Java code fill in sessionId, categoryId and the template text before
 * marshalling. They also let it read these values after unmarshalling.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "setTemplate", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setTemplate", namespace = "http://category.service.soap.vallalio.com/", propOrder = {"sessionId", "categoryId", "template"})

public class SetTemplate {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "categoryId", namespace = "")
    private java.lang.String categoryId;
    // The template text is carried as one unqualified string element. It is escaped as normal XML
    // text when marshalled, and when null it is omitted.
    @XmlElement(name = "template", namespace = "")
    private java.lang.String template;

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
    public java.lang.String getTemplate() {
        return this.template;
    }

    public void setTemplate(java.lang.String template) {
        this.template = template;
    }

}

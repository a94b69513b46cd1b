/*
 * Request wrapper for deleteCategory, carrying a session id and a category id as two string
 * elements.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts sessionId before categoryId in the XML; both are bound through the private fields
 * because of field access, and their empty namespace makes them unqualified.
 */
@XmlRootElement(
        name = "deleteCategory",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "deleteCategory",
        namespace = "http://category.service.soap.vallalio.com/",
        propOrder = {"sessionId", "categoryId"}
)
public class DeleteCategory {
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "categoryId",
            namespace = ""
    )
    private String categoryId;

    // JAXB instantiates the bean through this constructor before filling its fields.
    public DeleteCategory() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}

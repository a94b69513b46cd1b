/*
 * Request wrapper for canChangeWorkflow, carrying a session id and a category id as unqualified
 * child elements in that fixed order.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the private fields rather than the getters and setters;
 * both values stay plain strings, and no format is checked here.
 */
@XmlRootElement(
        name = "canChangeWorkflow",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "canChangeWorkflow",
        namespace = "http://category.service.soap.vallalio.com/",
        propOrder = {"sessionId", "categoryId"}
)
public class CanChangeWorkflow {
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

    // No-argument constructor required by JAXB; both fields start null until set.
    public CanChangeWorkflow() {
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

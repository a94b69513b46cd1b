/*
 * Request wrapper for the addRelatedCategory SOAP operation: JAXB turns the incoming element into
 * this bean by filling its three string fields, and the getters hand those values to Java code.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the private fields directly, so the accessors below play no part
 * in the XML; propOrder fixes the child element sequence as sessionId, parentCategoryId, related.
 */
@XmlRootElement(
        name = "addRelatedCategory",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "addRelatedCategory",
        namespace = "http://category.service.soap.vallalio.com/",
        propOrder = {"sessionId", "parentCategoryId", "related"}
)
public class AddRelatedCategory {
    // An empty namespace makes each child element unqualified, even though the root element is
    // namespaced.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "parentCategoryId",
            namespace = ""
    )
    private String parentCategoryId;
    @XmlElement(
            name = "related",
            namespace = ""
    )
    private String related;

    public AddRelatedCategory() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getParentCategoryId() {
        return this.parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getRelated() {
        return this.related;
    }

    public void setRelated(String related) {
        this.related = related;
    }
}

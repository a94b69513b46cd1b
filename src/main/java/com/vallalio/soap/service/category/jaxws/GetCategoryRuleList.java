/*
 * Request wrapper for getCategoryRuleList, carrying a session id, a prstatusId and a category id
 * as string elements.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder makes marshalling emit sessionId, then prstatusId, then categoryId; field access binds
 * the private fields directly, so the accessors play no part in the XML.
 */
@XmlRootElement(
        name = "getCategoryRuleList",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getCategoryRuleList",
        namespace = "http://category.service.soap.vallalio.com/",
        propOrder = {"sessionId", "prstatusId", "categoryId"}
)
public class GetCategoryRuleList {
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    // propOrder lists Java field names, not element names, so renaming this field also means
    // editing propOrder; the XML name stays prstatusId because it is set here.
    @XmlElement(
            name = "prstatusId",
            namespace = ""
    )
    private String prstatusId;
    @XmlElement(
            name = "categoryId",
            namespace = ""
    )
    private String categoryId;

    public GetCategoryRuleList() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPrstatusId() {
        return this.prstatusId;
    }

    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}

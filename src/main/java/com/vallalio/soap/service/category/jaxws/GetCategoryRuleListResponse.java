/*
 * Response wrapper for getCategoryRuleList whose result is a plain String array rather than beans.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getCategoryRuleListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getCategoryRuleListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class GetCategoryRuleListResponse {
    /**
     * Each string becomes a separate return element; nillable makes a null entry appear as a nil
     * element, so an empty string and a null entry stay distinct.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private String[] _return;

    public GetCategoryRuleListResponse() {
    }

    public String[] getReturn() {
        return this._return;
    }

    public void setReturn(String[] values) {
        this._return = values;
    }
}

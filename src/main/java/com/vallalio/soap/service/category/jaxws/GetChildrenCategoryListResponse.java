/*
 * Response wrapper for getChildrenCategoryList, carrying a CategoryBean array.
 */
package com.vallalio.soap.service.category.jaxws;

import com.vallalio.soap.bean.CategoryBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getChildrenCategoryListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getChildrenCategoryListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class GetChildrenCategoryListResponse {
    /**
     * Marshalled as repeated unqualified return elements, one per item; nillable writes a null
     * item as a nil element rather than skipping it.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private CategoryBean[] _return;

    public GetChildrenCategoryListResponse() {
    }

    public CategoryBean[] getReturn() {
        return this._return;
    }

    /**
     * Keeps the caller's array reference directly, with no copy, so later changes to that array
     * are seen when the bean is marshalled.
     */
    public void setReturn(CategoryBean[] beans) {
        this._return = beans;
    }
}

/*
 * Response wrapper for getAllCategoryList holding the resulting CategoryBean array.
 */
package com.vallalio.soap.service.category.jaxws;

import com.vallalio.soap.bean.CategoryBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getAllCategoryListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getAllCategoryListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class GetAllCategoryListResponse {
    /**
     * Each array item marshals as its own unqualified return element; because nillable is set, a
     * null item is still written, as a nil element, instead of being dropped.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private CategoryBean[] _return;

    public GetAllCategoryListResponse() {
    }

    public CategoryBean[] getReturn() {
        return this._return;
    }

    /**
     * Stores the given array reference as is, so later changes made by the caller show up in the
     * response.
     */
    public void setReturn(CategoryBean[] beans) {
        this._return = beans;
    }
}

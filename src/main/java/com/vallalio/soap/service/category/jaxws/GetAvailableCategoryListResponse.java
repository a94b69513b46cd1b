/*
 * Response wrapper for getAvailableCategoryList, carrying its result as a CategoryBean array.
 */
package com.vallalio.soap.service.category.jaxws;

import com.vallalio.soap.bean.CategoryBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getAvailableCategoryListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getAvailableCategoryListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class GetAvailableCategoryListResponse {
    /**
     * Marshalled as a flat run of return elements, one per array item; nillable keeps null items
     * as nil elements, while a null array yields no return element at all.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private CategoryBean[] _return;

    public GetAvailableCategoryListResponse() {
    }

    /**
     * Returns the stored array without copying it.
     */
    public CategoryBean[] getReturn() {
        return this._return;
    }

    public void setReturn(CategoryBean[] beans) {
        this._return = beans;
    }
}

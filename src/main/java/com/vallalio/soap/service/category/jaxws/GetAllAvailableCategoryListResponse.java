/*
 * Response wrapper for getAllAvailableCategoryList that returns an array of CategoryBean objects.
 */
package com.vallalio.soap.service.category.jaxws;

import com.vallalio.soap.bean.CategoryBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getAllAvailableCategoryListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getAllAvailableCategoryListResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class GetAllAvailableCategoryListResponse {
    /**
     * An array field is written as one return element per item rather than inside a single
     * enclosing element; nillable lets a null item appear as a nil-marked element, so item
     * positions are kept.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private CategoryBean[] _return;

    public GetAllAvailableCategoryListResponse() {
    }

    /**
     * Hands back the stored array itself, not a copy.
     */
    public CategoryBean[] getReturn() {
        return this._return;
    }

    public void setReturn(CategoryBean[] beans) {
        this._return = beans;
    }
}

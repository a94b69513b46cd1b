/*
 * Response wrapper for createCategory whose only content is a string placed in an unqualified
 * return element.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "createCategoryResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "createCategoryResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class CreateCategoryResponse {
    /**
     * Unlike the boolean results in this package, this String can be null, and because the element
     * is not nillable a null value is simply left out of the marshalled XML.
     */
    @XmlElement(
            name = "return",
            namespace = ""
    )
    private String _return;

    public CreateCategoryResponse() {
    }

    public String getReturn() {
        return this._return;
    }

    public void setReturn(String value) {
        this._return = value;
    }
}

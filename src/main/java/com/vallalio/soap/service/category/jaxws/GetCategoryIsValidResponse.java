/*
 * Response wrapper for getCategoryIsValid, holding one boolean in an unqualified return element.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getCategoryIsValidResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getCategoryIsValidResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class GetCategoryIsValidResponse {
    /**
     * Being primitive, the value is always marshalled, as true or false, and a reply that lacks
     * the element unmarshals to false, so an absent answer and a false answer look the same.
     */
    @XmlElement(
            name = "return",
            namespace = ""
    )
    private boolean _return;

    public GetCategoryIsValidResponse() {
    }

    public boolean isReturn() {
        return this._return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }
}

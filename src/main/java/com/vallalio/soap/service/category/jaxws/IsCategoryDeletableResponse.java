/*
 * Carries the boolean answer of an isCategoryDeletable call as a JAXB root element. JAXB fills the
 * field directly.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "isCategoryDeletableResponse", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isCategoryDeletableResponse", namespace = "http://category.service.soap.vallalio.com/")

public class IsCategoryDeletableResponse {

    /**
     * As a primitive boolean it cannot be null. A reply without a return element yields false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return this._return;
    }

    public void setReturn(boolean _return) {
        this._return = _return;
    }

}

/*
 * Carries the boolean answer of an isCategoryCanBeHandler call as a JAXB root element bound by
 * field.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "isCategoryCanBeHandlerResponse", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isCategoryCanBeHandlerResponse", namespace = "http://category.service.soap.vallalio.com/")

public class IsCategoryCanBeHandlerResponse {

    /**
     * This primitive holds false until it is set. If the return element is missing, the reply
     * still reads as false.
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

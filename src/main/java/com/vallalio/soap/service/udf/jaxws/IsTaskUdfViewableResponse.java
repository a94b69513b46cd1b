/*
 * Models the boolean reply to an isTaskUdfViewable call as a JAXB root element in the service
 * namespace, bound directly through its single field.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isTaskUdfViewableResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "isTaskUdfViewableResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class IsTaskUdfViewableResponse {

    /**
     * The field is a primitive, so an absent return element reads as false, never null; the
     * element sits in no namespace.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(boolean _return) {
        this._return = _return;
    }

}

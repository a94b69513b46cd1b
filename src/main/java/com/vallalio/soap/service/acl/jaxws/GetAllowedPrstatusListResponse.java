/*
 * Carries the PrstatusBean array returned in a getAllowedPrstatusListResponse element in the
 * service namespace. Because access is by field, JAXB writes each array entry as a separate return
 * element directly from the private field.
 */
package com.vallalio.soap.service.acl.jaxws;

import com.vallalio.soap.bean.PrstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllowedPrstatusListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllowedPrstatusListResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class GetAllowedPrstatusListResponse {

    /**
     * A null entry becomes an xsi:nil return element because nillable is set, so a one-entry array
     * holding null still yields one return element.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private PrstatusBean[] _return;

    /**
     * 
     * @return
     *     returns PrstatusBean[]
     */
    public PrstatusBean[] getReturn() {
        // Returns the same array the bean holds, so changes a caller makes to its entries are
        // visible in this bean.
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(PrstatusBean[] _return) {
        this._return = _return;
    }

}

/*
 * Holds an array of SubscriptionBean from getAllSubscriptionListResponse, where JAXB maps each
 * array entry to one repeated return element.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.SubscriptionBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllSubscriptionListResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlRootElement(name = "getAllSubscriptionListResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetAllSubscriptionListResponse {

    /**
     * With nillable set, a null slot in the array is written as an xsi:nil return element rather
     * than skipped.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private SubscriptionBean[] _return;

    /**
     * 
     * @return
     *     returns SubscriptionBean[]
     */
    public SubscriptionBean[] getReturn() {
        return _return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(SubscriptionBean[] _return) {
        // Stores the caller's array reference as is, with no copy.
        this._return = _return;
    }

}

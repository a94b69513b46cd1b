/*
 * Holds the reply of getSubscriptionList: an array of SubscriptionBean that JAXB writes as
 * repeated unqualified return elements.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.SubscriptionBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getSubscriptionListResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSubscriptionListResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetSubscriptionListResponse {

    /**
     * Because of nillable, null entries in the array are written as xsi:nil elements instead of
     * being skipped. The underscore sidesteps the Java keyword.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private SubscriptionBean[] _return;

    /**
     * 
     * @return
     *     returns SubscriptionBean[]
     */
    public SubscriptionBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(SubscriptionBean[] _return) {
        // Stores the caller's array by reference, so later edits to it by the caller show up when
        // this response is marshalled.
        this._return = _return;
    }

}

/*
 * Holds the reply of getPrstatusSubscriptionList as an array of SubscriptionBean, with one
 * repeated return element per item.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.SubscriptionBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getPrstatusSubscriptionListResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPrstatusSubscriptionListResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetPrstatusSubscriptionListResponse {

    /**
     * nillable lets a null array entry travel as an element marked xsi:nil rather than vanish. The
     * field is _return because return is reserved in Java.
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
        // Keeps the array reference as passed, without copying it.
        this._return = _return;
    }

}

/*
 * Holds the reply of getNotificationList as an array of NotificationBean, with each item
 * marshalled as its own repeated return element.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.NotificationBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getNotificationListResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNotificationListResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetNotificationListResponse {

    /**
     * nillable makes a null entry in the array appear as an element marked xsi:nil, so its
     * position is kept. The underscore avoids the Java keyword while the element stays named
     * return.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private NotificationBean[] _return;

    /**
     * 
     * @return
     *     returns NotificationBean[]
     */
    public NotificationBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(NotificationBean[] _return) {
        this._return = _return;
    }

}

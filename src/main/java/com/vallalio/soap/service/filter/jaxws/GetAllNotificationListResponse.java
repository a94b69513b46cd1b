/*
 * Carries the result of getAllNotificationListResponse as an array of NotificationBean, with each
 * entry written as its own return element.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.NotificationBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllNotificationListResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlRootElement(name = "getAllNotificationListResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetAllNotificationListResponse {

    /**
     * nillable lets a null entry travel as a return element marked xsi:nil instead of being
     * dropped, so the array keeps its positions.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private NotificationBean[] _return;

    /**
     * 
     * @return
     *     returns NotificationBean[]
     */
    public NotificationBean[] getReturn() {
        // Returns the stored array itself, so changes to its entries show through the bean.
        return _return;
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

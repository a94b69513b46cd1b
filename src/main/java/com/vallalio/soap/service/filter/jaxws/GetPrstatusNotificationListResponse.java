/*
 * Holds the reply of getPrstatusNotificationList: an array of NotificationBean written as repeated
 * unqualified return elements.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.NotificationBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getPrstatusNotificationListResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPrstatusNotificationListResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetPrstatusNotificationListResponse {

    /**
     * Because nillable is set, a null entry inside the array is marshalled as an xsi:nil element
     * instead of being dropped. The field name avoids the return keyword.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private NotificationBean[] _return;

    /**
     * 
     * @return
     *     returns NotificationBean[]
     */
    public NotificationBean[] getReturn() {
        // Returns the stored array itself, so edits made through it change this response.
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

/*
 * Uses the same array field and binding as the filtered response, but under the root name
 * getMessageListResponse, so each response keeps its own element name.
 */
package com.vallalio.soap.service.message.jaxws;

import com.vallalio.soap.bean.MessageBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "getMessageListResponse", namespace = "http://message.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessageListResponse", namespace = "http://message.service.soap.vallalio.com/")
public class GetMessageListResponse {

    /**
     * Each array element becomes one return child; null entries appear as xsi:nil elements, and an
     * empty or null array yields none.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private MessageBean[] _return;

    /**
     * 
     * @return
     *     returns MessageBean[]
     */
    public MessageBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(MessageBean[] _return) {
        this._return = _return;
    }

}

/*
 * Has the same shape as the filtered list response: the getTaskListResponse root element holds one
 * unqualified return child bound to a TaskSliderBean, accessed through the field.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskListResponse", namespace = "http://task.service.soap.vallalio.com/")
@XmlRootElement(name = "getTaskListResponse", namespace = "http://task.service.soap.vallalio.com/")
public class GetTaskListResponse {

    /**
     * A null _return leaves the return child out when marshalling, and an absent child unmarshals
     * back to null.
     */
    @XmlElement(name = "return", namespace = "")
    private com.vallalio.soap.bean.TaskSliderBean _return;

    public com.vallalio.soap.bean.TaskSliderBean getReturn() {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.TaskSliderBean _return) {
        this._return = _return;
    }

}

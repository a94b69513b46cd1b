/*
 * Holds the TaskBean array returned in a getAvailableTaskListResponse element. Each entry is
 * written as its own return element, so an array of two tasks yields two sibling return elements.
 */
package com.vallalio.soap.service.acl.jaxws;

import com.vallalio.soap.bean.TaskBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAvailableTaskListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAvailableTaskListResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class GetAvailableTaskListResponse {

    /**
     * Because nillable is set, a null entry in the array is marshalled as an xsi:nil return
     * element instead of being skipped, which keeps the array length visible in the XML.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private TaskBean[] _return;

    /**
     * 
     * @return
     *     returns TaskBean[]
     */
    public TaskBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(TaskBean[] _return) {
        this._return = _return;
    }

}

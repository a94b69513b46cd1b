/*
 * Wraps one TaskSliderBean as the only child of the getTaskListForFilterResponse root element.
 * JAXB reads and writes the private field directly, so the getter and setter serve Java callers
 * only.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskListForFilterResponse", namespace = "http://task.service.soap.vallalio.com/")
@XmlRootElement(name = "getTaskListForFilterResponse", namespace = "http://task.service.soap.vallalio.com/")
public class GetTaskListForFilterResponse {

    /**
     * The Java field cannot be named return because that is a keyword, so the element name is set
     * here. The empty namespace leaves the child unqualified.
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

/*
 * A JAXB response wrapper that holds the TaskReferenceBean array that getReferencedTasksForTask
 * returns.
 */
package com.vallalio.soap.service.index.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getReferencedTasksForTaskResponse", namespace = "http://index.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReferencedTasksForTaskResponse", namespace = "http://index.service.soap.vallalio.com/")
public class GetReferencedTasksForTaskResponse {

    /**
     * The field is named _return because return is a Java keyword, and the XML name restores it.
     * nillable allows the element to be marked nil, since the service returns null for no result.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.TaskReferenceBean[] _return;

    public com.vallalio.soap.bean.TaskReferenceBean[] getReturn() {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.TaskReferenceBean[] _return) {
        this._return = _return;
    }

}

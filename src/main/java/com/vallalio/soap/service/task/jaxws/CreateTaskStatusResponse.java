/*
 * Maps the createTaskStatus response element, whose single return value is a string.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="createTaskStatusResponse", namespace="http://task.service.soap.vallalio.com/")
@XmlRootElement(name="createTaskStatusResponse", namespace="http://task.service.soap.vallalio.com/")
public class CreateTaskStatusResponse {
    /**
     * A null value leaves the return element out of the response rather than writing an explicit
     * nil.
     */
    @XmlElement(name="return", nillable=false, required=false, namespace="")
    private java.lang.String _return;

    public String getReturn() {
        return _return;
    }
    public void setReturn(String _return) {
        this._return = _return;
    }
}

/*
 * Returns one TaskBean from findTaskByName inside a response root element, with the bean nested as
 * an unqualified return child.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода FindTaskByName
 */

@XmlRootElement(
    name = "findTaskByNameResponse",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "findTaskByNameResponse",
    namespace = "http://task.service.soap.vallalio.com/")

public class FindTaskByNameResponse {

    /**
     * Named through the annotation because return cannot be a Java identifier. If the service sets
     * null, no return element is written.
     */
    @XmlElement(name = "return", namespace = "")
    private com.vallalio.soap.bean.TaskBean _return;

    public com.vallalio.soap.bean.TaskBean getReturn()  {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.TaskBean _return)  {
        this._return = _return;
    }

}

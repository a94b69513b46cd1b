/*
 * Returns the result of findTaskIdByQuickGo as a single string in a return element, rather than as
 * a task bean.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода FindTaskIdByQuickGo
 */

@XmlRootElement(
    name = "findTaskIdByQuickGoResponse",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "findTaskIdByQuickGoResponse",
    namespace = "http://task.service.soap.vallalio.com/")

public class FindTaskIdByQuickGoResponse {

    /**
     * The annotation supplies the element name because return is a Java keyword. A null string
     * means no return element appears.
     */
    @XmlElement(name = "return", namespace = "")
    private java.lang.String _return;

    public java.lang.String getReturn()  {
        return this._return;
    }

    public void setReturn(java.lang.String _return)  {
        this._return = _return;
    }

}

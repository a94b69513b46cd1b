/*
 * Returns the getTaskErrors result as a list of integers, each written as its own return element.
 * The matching request carries no arguments.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода GetTaskErrors
 */

@XmlRootElement(
    name = "getTaskErrorsResponse",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "getTaskErrorsResponse",
    namespace = "http://task.service.soap.vallalio.com/")

public class GetTaskErrorsResponse {

    /**
     * Declared as ArrayList, so the setter accepts only that class or its subclasses. The list
     * reference is stored without copying.
     */
    @XmlElement(name = "return", namespace = "")
    private java.util.ArrayList<java.lang.Integer> _return;

    public java.util.ArrayList<java.lang.Integer> getReturn()  {
        return this._return;
    }

    public void setReturn(java.util.ArrayList<java.lang.Integer> _return)  {
        this._return = _return;
    }

}

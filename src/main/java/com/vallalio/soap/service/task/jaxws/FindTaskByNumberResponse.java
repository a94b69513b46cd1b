/*
 * Returns one TaskBean from findTaskByNumber, with the same shape as the findTaskByName response
 * and a different root element name.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода FindTaskByNumber
 */

@XmlRootElement(
    name = "findTaskByNumberResponse",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "findTaskByNumberResponse",
    namespace = "http://task.service.soap.vallalio.com/")

public class FindTaskByNumberResponse {

    /**
     * The explicit name maps the field _return to an element called return. A null bean is left
     * out of the response.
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

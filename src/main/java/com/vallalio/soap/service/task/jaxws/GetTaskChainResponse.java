/*
 * Returns the getTaskChain result as a TaskBean array, with one return element per entry in the
 * array's order.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода GetTaskChain
 */

@XmlRootElement(
    name = "getTaskChainResponse",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "getTaskChainResponse",
    namespace = "http://task.service.soap.vallalio.com/")

public class GetTaskChainResponse {

    /**
     * nillable keeps null entries as nil elements. The name return has to be set explicitly
     * because the Java field cannot use that keyword.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.TaskBean[] _return;

    public com.vallalio.soap.bean.TaskBean[] getReturn()  {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.TaskBean[] _return)  {
        this._return = _return;
    }

}

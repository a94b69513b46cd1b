/*
 * Returns the getTaskListByQuery result as an array of TaskExtendedBean, with each entry
 * marshalled as a separate return element. The other list responses here carry plain TaskBean
 * arrays instead.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода GetTaskListByQuery
 */

@XmlRootElement(
    name = "getTaskListByQueryResponse",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "getTaskListByQueryResponse",
    namespace = "http://task.service.soap.vallalio.com/")

public class GetTaskListByQueryResponse {

    /**
     * nillable makes null entries appear as nil elements. The setter stores the given array
     * itself, not a copy.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.TaskExtendedBean[] _return;

    public com.vallalio.soap.bean.TaskExtendedBean[] getReturn()  {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.TaskExtendedBean[] _return)  {
        this._return = _return;
    }

}

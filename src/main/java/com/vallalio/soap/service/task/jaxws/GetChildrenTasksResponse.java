/*
 * Returns the children from getChildrenTasks as an array of TaskBean, marshalled as one repeated
 * return element per array entry.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода GetChildrenTasks
 */

@XmlRootElement(
    name = "getChildrenTasksResponse",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "getChildrenTasksResponse",
    namespace = "http://task.service.soap.vallalio.com/")

public class GetChildrenTasksResponse {

    /**
     * With nillable set, a null entry in the array is still written as an element marked nil, so
     * later entries keep their positions. The array itself is stored without copying.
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

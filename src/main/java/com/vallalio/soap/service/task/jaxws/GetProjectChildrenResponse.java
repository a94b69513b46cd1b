/*
 * Returns the getProjectChildren result as a TaskBean array, with each entry written as a separate
 * unqualified return element.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода GetProjectChildren
 */

@XmlRootElement(
    name = "getProjectChildrenResponse",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "getProjectChildrenResponse",
    namespace = "http://task.service.soap.vallalio.com/")

public class GetProjectChildrenResponse {

    /**
     * With nillable set, a null array entry is written as a nil element instead of being dropped.
     * The setter keeps the caller's array reference.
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

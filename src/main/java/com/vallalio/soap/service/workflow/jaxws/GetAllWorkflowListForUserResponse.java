/*
 * Holds the reply to getAllWorkflowListForUser as an array of WorkflowBean. Each array entry maps
 * to one repeated return element. Unmarshalling builds the array from those elements, and
 * marshalling reads the field directly instead of calling the accessors.
 */
package com.vallalio.soap.service.workflow.jaxws;

import com.vallalio.soap.bean.WorkflowBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllWorkflowListForUserResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllWorkflowListForUserResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GetAllWorkflowListForUserResponse {

    /**
     * The field is named _return because return is a Java keyword; the XML name comes from this
     * annotation. With nillable set, a null array entry is written as a nil element.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private WorkflowBean[] _return;

    public WorkflowBean[] getReturn() {
        return _return;
    }

    public void setReturn(WorkflowBean[] value) {
        this._return = value;
    }

}

/*
 * Maps findWorkflowByIdResponse through JAXB, wrapping one WorkflowBean in an unqualified return
 * child; getReturn and setReturn just expose that field.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findWorkflowByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "findWorkflowByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindWorkflowByIdResponse {

    /**
     * The leading underscore avoids the Java keyword return, while the XmlElement name keeps the
     * XML tag as return.
     */
    @XmlElement(name = "return", namespace = "")
    private com.vallalio.soap.bean.WorkflowBean _return;

    /**
     * 
     * @return
     *     returns WorkflowBean
     */
    public com.vallalio.soap.bean.WorkflowBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(com.vallalio.soap.bean.WorkflowBean _return) {
        this._return = _return;
    }

}

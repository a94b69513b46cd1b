/*
 * Carries the reply to getTransitionList as an array of TransitionBean, with one return element
 * per entry. An absent or empty list of return elements leaves the array empty or null.
 */
package com.vallalio.soap.service.workflow.jaxws;

import com.vallalio.soap.bean.TransitionBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getTransitionListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTransitionListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GetTransitionListResponse {

    /**
     * Nillable keeps null entries as nil elements. The field name avoids the reserved word return.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private TransitionBean[] _return;

    public TransitionBean[] getReturn() {
        return _return;
    }

    public void setReturn(TransitionBean[] value) {
        this._return = value;
    }

}

/*
 * Holds the reply to getPriorityList as an array of PriorityBean, with one return element per
 * entry. The accessors hand over the stored array reference itself rather than a copy.
 */
package com.vallalio.soap.service.workflow.jaxws;

import com.vallalio.soap.bean.PriorityBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getPriorityListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPriorityListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GetPriorityListResponse {

    /**
     * Null entries are written as nil elements because of nillable. A null array yields no return
     * elements.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private PriorityBean[] _return;

    public PriorityBean[] getReturn() {
        return _return;
    }

    public void setReturn(PriorityBean[] value) {
        this._return = value;
    }

}

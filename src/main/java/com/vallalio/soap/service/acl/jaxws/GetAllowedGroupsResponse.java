/*
 * Wraps the PrstatusBean array returned in a getAllowedGroupsResponse element. Each entry marshals
 * to its own return element, so an array of four entries produces four sibling return elements.
 */
package com.vallalio.soap.service.acl.jaxws;

import com.vallalio.soap.bean.PrstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllowedGroupsResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllowedGroupsResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class GetAllowedGroupsResponse {

    /**
     * nillable makes a null entry in the array appear as a return element marked xsi:nil instead
     * of vanishing. The element is unqualified because its namespace is empty.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private PrstatusBean[] _return;

    /**
     * 
     * @return
     *     returns PrstatusBean[]
     */
    public PrstatusBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(PrstatusBean[] _return) {
        this._return = _return;
    }

}

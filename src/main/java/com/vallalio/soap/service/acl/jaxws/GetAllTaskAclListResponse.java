/*
 * Wraps the AclBean array returned in a getAllTaskAclListResponse element. Each array entry is
 * marshalled as its own return element, so three entries become three sibling return elements.
 */
package com.vallalio.soap.service.acl.jaxws;

import com.vallalio.soap.bean.AclBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllTaskAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllTaskAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class GetAllTaskAclListResponse {

    /**
     * nillable means a null entry inside the array is written as a return element marked xsi:nil
     * instead of being dropped, which keeps the entry count intact.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private AclBean[] _return;

    /**
     * 
     * @return
     *     returns AclBean[]
     */
    public AclBean[] getReturn() {
        // Returns the stored array itself, so any change a caller makes to its entries is visible
        // in this bean.
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(AclBean[] _return) {
        this._return = _return;
    }

}

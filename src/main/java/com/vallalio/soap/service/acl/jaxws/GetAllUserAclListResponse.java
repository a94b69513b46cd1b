/*
 * Holds the AclBean array sent back in a getAllUserAclListResponse element. Every array entry
 * becomes one repeated return element, for example two entries yield two sibling return elements.
 */
package com.vallalio.soap.service.acl.jaxws;

import com.vallalio.soap.bean.AclBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllUserAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllUserAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class GetAllUserAclListResponse {

    /**
     * With nillable set, a null array entry is marshalled as an xsi:nil return element rather than
     * skipped, so positions in the array are preserved.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private AclBean[] _return;

    /**
     * 
     * @return
     *     returns AclBean[]
     */
    public AclBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(AclBean[] _return) {
        // Stores the caller's array reference as given, with no copy, so the bean and the caller
        // share the same array.
        this._return = _return;
    }

}

/*
 * Wraps the AclBean array returned in a getGroupTaskAclListResponse element. Every array entry
 * becomes one repeated return element, for example three entries produce three sibling return
 * elements.
 */
package com.vallalio.soap.service.acl.jaxws;

import com.vallalio.soap.bean.AclBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getGroupTaskAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupTaskAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class GetGroupTaskAclListResponse {

    /**
     * nillable makes a null array entry appear as a return element marked xsi:nil instead of being
     * dropped. The element is unqualified because its namespace is empty.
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
        this._return = _return;
    }

}

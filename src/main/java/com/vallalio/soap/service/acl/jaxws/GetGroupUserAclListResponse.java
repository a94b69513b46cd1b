/*
 * Holds the AclBean array returned in a getGroupUserAclListResponse element. JAXB writes each
 * entry as a separate return element straight from the field, so two entries produce two return
 * elements.
 */
package com.vallalio.soap.service.acl.jaxws;

import com.vallalio.soap.bean.AclBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getGroupUserAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupUserAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class GetGroupUserAclListResponse {

    /**
     * With nillable set, a null array entry is marshalled as an xsi:nil return element rather than
     * omitted, so entry positions survive the round trip.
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

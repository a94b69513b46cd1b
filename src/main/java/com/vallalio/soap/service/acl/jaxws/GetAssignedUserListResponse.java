/*
 * Wraps the UserBean array returned in a getAssignedUserListResponse element. Each array entry is
 * marshalled as one return element, so five users produce five sibling return elements.
 */
package com.vallalio.soap.service.acl.jaxws;

import com.vallalio.soap.bean.UserBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAssignedUserListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAssignedUserListResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class GetAssignedUserListResponse {

    /**
     * nillable turns a null entry into a return element marked xsi:nil rather than dropping it.
     * The empty namespace leaves the element unqualified.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private UserBean[] _return;

    /**
     * 
     * @return
     *     returns UserBean[]
     */
    public UserBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(UserBean[] _return) {
        this._return = _return;
    }

}

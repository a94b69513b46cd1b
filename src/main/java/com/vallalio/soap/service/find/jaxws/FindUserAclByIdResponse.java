/*
 * Maps the XML element findUserAclByIdResponse to and from Java through JAXB, carrying one AclBean
 * in a child element named return; the getter and setter only read and write that single field.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findUserAclByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "findUserAclByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindUserAclByIdResponse {

    /**
     * The empty namespace keeps the return child unqualified even though the root element is
     * namespaced; with FIELD access JAXB fills this field directly, bypassing setReturn.
     */
    @XmlElement(name = "return", namespace = "")
    private com.vallalio.soap.bean.AclBean _return;

    /**
     * 
     * @return
     *     returns AclBean
     */
    public com.vallalio.soap.bean.AclBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(com.vallalio.soap.bean.AclBean _return) {
        this._return = _return;
    }

}

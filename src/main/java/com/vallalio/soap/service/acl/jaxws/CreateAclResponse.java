/*
 * Wraps the string result returned in a createAclResponse element. JAXB binds this class to that
 * element in the service namespace, and it reads and writes the private field directly rather than
 * going through the accessors below.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "createAclResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createAclResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class CreateAclResponse {

    /**
     * The empty namespace leaves this child unqualified, so it appears as a bare return element
     * even though its parent element is namespaced.
     */
    @XmlElement(name = "return", namespace = "")
    private java.lang.String _return;//не могу назвать return - зарезервировано

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(java.lang.String _return) {
        this._return = _return;
    }

}

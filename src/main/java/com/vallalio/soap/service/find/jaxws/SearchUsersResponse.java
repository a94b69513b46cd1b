/*
 * Maps searchUsersResponse with JAXB, carrying an array of UserBean as repeated unqualified return
 * children with no enclosing wrapper.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "searchUsersResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchUsersResponse", namespace = "http://find.service.soap.vallalio.com/")
public class SearchUsersResponse {

    /**
     * Because of nillable, a null entry in the array is written as an xsi:nil return element, so
     * positions survive; a null or empty array emits no return elements.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.UserBean _return[];

    /**
     * 
     * @return
     *     returns UserBean[]
     */
    public com.vallalio.soap.bean.UserBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(com.vallalio.soap.bean.UserBean[] _return) {
        this._return = _return;
    }

}

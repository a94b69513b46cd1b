/*
 * Maps findUserByIdResponse with JAXB, carrying one UserBean in an unqualified return child that a
 * caller reads with getReturn.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findUserByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "findUserByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindUserByIdResponse {

    /**
     * With FIELD access JAXB sets this field directly on unmarshal, so any logic added to
     * setReturn would not run then.
     */
    @XmlElement(name = "return", namespace = "")
    private com.vallalio.soap.bean.UserBean _return;

    /**
     * 
     * @return
     *     returns UserBean
     */
    public com.vallalio.soap.bean.UserBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(com.vallalio.soap.bean.UserBean _return) {
        this._return = _return;
    }

}

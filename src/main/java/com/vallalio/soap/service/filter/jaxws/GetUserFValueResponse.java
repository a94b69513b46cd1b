/*
 * Holds the reply of getUserFValue: a single UserFvalueBean carried in an unqualified return
 * element.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.UserFvalueBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getUserFValueResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserFValueResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetUserFValueResponse {

    /**
     * The element is not nillable, so a null bean is omitted entirely rather than sent as xsi:nil.
     * The name attribute maps the _return field back to return, which is a Java keyword.
     */
    @XmlElement(name = "return", namespace = "")
    private UserFvalueBean _return;

    /**
     * 
     * @return
     *     returns UserFvalueBean
     */
    public UserFvalueBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(UserFvalueBean _return) {
        this._return = _return;
    }

}

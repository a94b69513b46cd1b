/*
 * Holds the reply of getCurrentUserFilterId: a single string carried in an unqualified child
 * element named return.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getCurrentUserFilterIdResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCurrentUserFilterIdResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetCurrentUserFilterIdResponse {

    /**
     * The field is named _return because return is a Java keyword, and the name attribute restores
     * the element name. The element is not nillable, so a null value is simply left out of the
     * XML.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    /**
     * 
     * @return
     *     returns String
     */
    public String getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(String _return) {
        this._return = _return;
    }

}

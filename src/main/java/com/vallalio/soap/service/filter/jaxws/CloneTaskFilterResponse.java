/*
 * Holds the one string that arrives as the return child of the cloneTaskFilterResponse element.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cloneTaskFilterResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlRootElement(name = "cloneTaskFilterResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class CloneTaskFilterResponse {

    /**
     * The field carries an underscore because return is a Java keyword. The element name restores
     * the plain name, the empty namespace keeps it unqualified, and a null value writes no
     * element.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    /**
     * 
     * @return
     *     returns String
     */
    public String getReturn() {
        return _return;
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

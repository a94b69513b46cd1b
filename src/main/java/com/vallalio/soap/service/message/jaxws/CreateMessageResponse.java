/*
 * Binds a single string to the XML element createMessageResponse through JAXB, carried in an
 * unqualified child element named return; JAXB reads and writes the field directly, so the
 * accessors serve only Java callers.
 */
package com.vallalio.soap.service.message.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "createMessageResponse", namespace = "http://message.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createMessageResponse", namespace = "http://message.service.soap.vallalio.com/")
public class CreateMessageResponse {

    /**
     * The leading underscore keeps clear of the Java keyword return, while the XML name comes from
     * the annotation.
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

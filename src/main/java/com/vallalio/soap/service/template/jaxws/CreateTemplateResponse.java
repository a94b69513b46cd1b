/*
 * Holds the response of the createTemplate SOAP operation: a single string that carries the value
 * createTemplate returns, bound to XML by JAXB through its field.
 */
package com.vallalio.soap.service.template.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "createTemplateResponse",
        namespace = "http://template.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "createTemplateResponse",
        namespace = "http://template.service.soap.vallalio.com/"
)
public class CreateTemplateResponse {

    /**
     * The element is named return, which is a Java keyword, so the field takes a leading
     * underscore. The empty namespace leaves the element unqualified.
     */
    @XmlElement(
            name = "return",
            namespace = ""
    )
    private java.lang.String _return;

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

/*
 * Carries the result of createMailImport back to the client. JAXB binds the single private field
 * directly, so the String returned by the service becomes the return child of
 * createMailImportResponse.
 */
package com.vallalio.soap.service.mailimport.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "createMailImportResponse", namespace = "http://mailimport.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createMailImportResponse", namespace = "http://mailimport.service.soap.vallalio.com/")
public class CreateMailImportResponse {

    /**
     * The empty namespace leaves the return element unqualified, although the wrapper element sits
     * in the service namespace.
     */
    @XmlElement(name = "return", namespace = "")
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

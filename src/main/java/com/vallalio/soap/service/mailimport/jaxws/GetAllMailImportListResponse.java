/*
 * Response wrapper for getAllMailImportList, carrying the converted MailImportBean array as its
 * return element.
 */
package com.vallalio.soap.service.mailimport.jaxws;

import com.vallalio.soap.bean.MailImportBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllMailImportListResponse", namespace = "http://mailimport.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllMailImportListResponse", namespace = "http://mailimport.service.soap.vallalio.com/")
public class GetAllMailImportListResponse {

    /**
     * The service returns null for an empty result, so this field may be null after a call.
     * nillable allows the return element to be nil.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.MailImportBean[] _return;

    /**
     * 
     * @return
     *     returns MailImportBean[]
     */
    public com.vallalio.soap.bean.MailImportBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(com.vallalio.soap.bean.MailImportBean[] _return) {
        this._return = _return;
    }

}

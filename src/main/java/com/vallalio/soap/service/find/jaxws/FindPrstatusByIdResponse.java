/*
 * Maps a findPrstatusByIdResponse XML element whose single child carries a PrstatusBean. Field
 * access means JAXB reads and writes the private field without the getter or setter.
 */
package com.vallalio.soap.service.find.jaxws;

import com.vallalio.soap.bean.PrstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findPrstatusByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findPrstatusByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindPrstatusByIdResponse {

   
	
    /**
     * The element name return is a Java keyword, hence the underscore field. A null value leaves
     * the child out when marshalling.
     */
    @XmlElement(name = "return", namespace = "")
    private PrstatusBean _return;

    /**
     * 
     * @return
     *     returns PrstatusBean
     */
    public PrstatusBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(PrstatusBean _return) {
        this._return = _return;
    }

}

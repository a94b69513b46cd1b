/*
 * Maps a findMstatusByIdResponse XML element whose only child carries an MstatusBean. JAXB uses
 * the private field directly, so the accessors are for Java callers only.
 */
package com.vallalio.soap.service.find.jaxws;

import com.vallalio.soap.bean.MstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findMstatusByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findMstatusByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindMstatusByIdResponse {

  
	
    /**
     * return is a Java keyword, which is why the field is named _return. When it is null, the
     * child element is omitted on output.
     */
    @XmlElement(name = "return", namespace = "")
    private MstatusBean _return;

    /**
     * 
     * @return
     *     returns MstatusBean
     */
    public MstatusBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(MstatusBean _return) {
        this._return = _return;
    }

}

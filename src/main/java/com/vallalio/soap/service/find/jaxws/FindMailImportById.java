/*
 * Maps a findMailImportById XML element to an object holding two strings: a session id and a mail
 * import id. With field access, JAXB populates the private fields without calling the setters. The
 * values are stored as plain text with no parsing or checks.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder makes sessionId come before mailImportId in the written XML. Any new bound field must
 * be listed there too, or JAXB refuses the class.
 */
@XmlRootElement(name = "findMailImportById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findMailImportById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "mailImportId"
})
public class FindMailImportById {

	
    // namespace set to the empty string keeps both child elements unqualified inside the
    // namespaced root element.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "mailImportId", namespace = "")
    private String mailImportId;

    
	/**
     * 
     * @return
     *     returns String
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getMailImportId() {
        return this.mailImportId;
    }

    /**
     * 
     * @param mailImportId
     *     the value for the mailImportId property
     */
    public void setMailImportId(String mailImportId) {
        this.mailImportId = mailImportId;
    }

}

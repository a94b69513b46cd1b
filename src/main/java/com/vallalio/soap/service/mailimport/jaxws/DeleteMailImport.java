/*
 * Request wrapper for deleteMailImport. JAXB fills these fields from the two child elements, and
 * the service receives them as its sessionId and mailImportId parameters.
 */
package com.vallalio.soap.service.mailimport.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteMailImport", namespace = "http://mailimport.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteMailImport", namespace = "http://mailimport.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "mailImportId"
})
public class DeleteMailImport {

    // The service turns this into a session context through SessionManager.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // The service passes this through Null.beNull before it reaches the manager.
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

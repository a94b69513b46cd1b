/*
 * Request wrapper for getAllMailImportList, holding only the session id. No filter is sent, so the
 * service lists every mail import the manager returns for that session.
 */
package com.vallalio.soap.service.mailimport.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllMailImportList", namespace = "http://mailimport.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllMailImportList", namespace = "http://mailimport.service.soap.vallalio.com/")
public class GetAllMailImportList {

    /**
     * Unqualified child element, which the service turns into a session context through
     * SessionManager.
     */
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;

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

}

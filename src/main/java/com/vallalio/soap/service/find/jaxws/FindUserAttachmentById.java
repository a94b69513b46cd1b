/*
 * Binds the findUserAttachmentById XML element through JAXB, holding two string children,
 * sessionId then attachmentId, that a caller sets before marshalling or reads after unmarshalling.
 * Nothing checks or converts the values, so empty or null identifiers pass through unchanged.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder on the type annotation below puts sessionId before attachmentId in the XML; each
 * listed name must match a field here or JAXB rejects the class.
 */
@XmlRootElement(name = "findUserAttachmentById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "findUserAttachmentById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {"sessionId", "attachmentId"})
public class FindUserAttachmentById {

    // Unqualified child, since its namespace is empty; JAXB reads and writes it straight through
    // the field because access is by field.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "attachmentId", namespace = "")
    private java.lang.String attachmentId;

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getAttachmentId() {
        return this.attachmentId;
    }

    /**
     * 
     * @param attachmentId
     *     the value for the attachmentId property
     */
    public void setAttachmentId(java.lang.String attachmentId) {
        this.attachmentId = attachmentId;
    }

}

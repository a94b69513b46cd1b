/*
 * Binds the quickGoHandler XML element with JAXB, carrying two string children, sessionId and key,
 * in that fixed order. The class only stores them; no key format is checked here.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "quickGoHandler", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quickGoHandler", namespace = "http://find.service.soap.vallalio.com/", propOrder = {"sessionId", "key"})
public class QuickGoHandler {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // Like sessionId, this child is unqualified because its namespace is empty, and JAXB accesses
    // the field directly.
    @XmlElement(name = "key", namespace = "")
    private java.lang.String key;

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
    public java.lang.String getKey() {
        return this.key;
    }

    /**
     * 
     * @param key
     *     the value for the key property
     */
    public void setKey(java.lang.String key) {
        this.key = key;
    }

}

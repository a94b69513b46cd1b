/*
 * Binds searchUserByQuickGo through JAXB as two unqualified string children, sessionId and key. It
 * matches searchTaskByQuickGo field for field; only the root element and type names differ, and
 * these are what tell the two requests apart in XML.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder puts sessionId before key; any field added later must also be listed there.
 */
@XmlRootElement(name = "searchUserByQuickGo", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchUserByQuickGo", namespace = "http://find.service.soap.vallalio.com/", propOrder = {"sessionId", "key"})
public class SearchUserByQuickGo {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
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

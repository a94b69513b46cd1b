/*
 * Binds searchTaskByQuickGo through JAXB as two unqualified string children, sessionId then key.
 * It has the same shape as quickGoHandler, but the two are separate JAXB types told apart only by
 * their root element names.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder below fixes sessionId before key in the XML; each listed name must match a field
 * here.
 */
@XmlRootElement(name = "searchTaskByQuickGo", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchTaskByQuickGo", namespace = "http://find.service.soap.vallalio.com/", propOrder = {"sessionId", "key"})
public class SearchTaskByQuickGo {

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

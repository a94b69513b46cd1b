package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the updatePrstatus operation. FIELD access binds the private fields
 * directly, so the getters and setters play no part in the XML mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updatePrstatus", namespace = "http://prstatus.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "prstatusId",
        "name",
        "preferences"
})
@XmlRootElement(name = "updatePrstatus", namespace = "http://prstatus.service.soap.vallalio.com/")
public class UpdatePrstatus {

    // An empty namespace keeps each child element unqualified, while the wrapper element itself is
    // in the service namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "prstatusId", namespace = "")
    private String prstatusId;
    @XmlElement(name = "name", namespace = "")
    private String name;
    @XmlElement(name = "preferences", namespace = "")
    private String preferences;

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
    public String getPrstatusId() {
        return this.prstatusId;
    }

    /**
     * 
     * @param prstatusId
     *     the value for the prstatusId property
     */
    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getName() {
        return this.name;
    }

    /**
     * 
     * @param name
     *     the value for the name property
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getPreferences() {
        return this.preferences;
    }

    /**
     * 
     * @param preferences
     *     the value for the preferences property
     */
    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }

}

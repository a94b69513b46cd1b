/*
 * Binds searchUsers via JAXB with two string children written in order, sessionId then searchFor.
 * The getters and setters only pass values to and from the fields, while JAXB itself reads the
 * fields directly because access is by field.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "searchUsers", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchUsers", namespace = "http://find.service.soap.vallalio.com/", propOrder = {"sessionId", "searchFor"})
public class SearchUsers {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The search text is kept exactly as set; XML escaping happens during marshalling, not here.
    @XmlElement(name = "searchFor", namespace = "")
    private java.lang.String searchFor;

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
    public java.lang.String getSearchFor() {
        return this.searchFor;
    }

    /**
     * 
     * @param searchFor
     *     the value for the searchFor property
     */
    public void setSearchFor(java.lang.String searchFor) {
        this.searchFor = searchFor;
    }

}

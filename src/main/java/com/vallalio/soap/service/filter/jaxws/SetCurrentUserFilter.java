/*
 * Binds the setCurrentUserFilter request element to three strings, sessionId, userId and filterId,
 * each an unqualified child read and written through its field. propOrder fixes their order in the
 * XML, so adding or moving a field also means updating that list.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "setCurrentUserFilter",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "setCurrentUserFilter",
        namespace = "http://filter.service.soap.vallalio.com/",
        propOrder = {"sessionId", "userId", "filterId"}
)
public class SetCurrentUserFilter {
    // propOrder lists Java field names, not element names, so renaming a field here without also
    // editing propOrder stops JAXB from building a context for this class.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "userId",
            namespace = ""
    )
    private String userId;
    @XmlElement(
            name = "filterId",
            namespace = ""
    )
    private String filterId;
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public String getUserId() {
        return this.userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getFilterId() {
        return this.filterId;
    }
    
    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }
}

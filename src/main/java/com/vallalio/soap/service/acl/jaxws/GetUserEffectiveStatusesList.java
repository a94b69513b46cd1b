/*
 * Request wrapper for the getUserEffectiveStatusesList element, with sessionId and userId bound
 * straight to the fields. propOrder makes sessionId precede userId, so reordering that list
 * changes the XML element sequence.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getUserEffectiveStatusesList", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getUserEffectiveStatusesList", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
public class GetUserEffectiveStatusesList {

    // Both children use an empty namespace, so they appear unqualified inside the namespaced root.
    @javax.xml.bind.annotation.XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @javax.xml.bind.annotation.XmlElement(name = "userId", namespace = "")
    private String userId;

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

}

/*
 * Request wrapper for the getUserAclList element. JAXB fills its sessionId and userId fields
 * directly, and propOrder sets their XML order to sessionId, then userId.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getUserAclList", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getUserAclList", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
public class GetUserAclList {

    @javax.xml.bind.annotation.XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // Stays null if the incoming message has no userId element, since JAXB only sets the fields it
    // finds.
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

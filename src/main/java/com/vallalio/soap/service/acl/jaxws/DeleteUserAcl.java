/*
 * Carries the parameters of a deleteUserAcl request, a session identifier and an ACL identifier,
 * both as strings. JAXB maps the SOAP body straight onto the private fields because access is by
 * field. The accessors exist for Java callers and are not used by the binding.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteUserAcl", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteUserAcl", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "aclId"
})

public class DeleteUserAcl {

    // The propOrder above fixes this element before aclId in the XML. An empty namespace keeps it
    // unqualified, and a null value means the element is omitted when marshalling.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // This class passes the ACL identifier as an opaque string and does not validate it.
    @XmlElement(name = "aclId", namespace = "")
    private java.lang.String aclId;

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
    public java.lang.String getAclId() {
        return this.aclId;
    }

    /**
     * 
     * @param aclId
     *     the value for the aclId property
     */
    public void setAclId(java.lang.String aclId) {
        this.aclId = aclId;
    }

}

/*
 * Request wrapper for the updateTaskAcl element, pairing an acl identifier with a prstatus
 * identifier and an override flag under a session. JAXB binds the fields directly, and propOrder
 * writes sessionId, aclId, prstatusId and override in that order.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "updateTaskAcl", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "updateTaskAcl", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "aclId",
    "prstatusId",
    "override"
})
public class UpdateTaskAcl {

    @javax.xml.bind.annotation.XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @javax.xml.bind.annotation.XmlElement(name = "aclId", namespace = "")
    private String aclId;
    @javax.xml.bind.annotation.XmlElement(name = "prstatusId", namespace = "")
    private String prstatusId;
    // A primitive boolean, so it can never be null. If the override element is missing on input
    // the field keeps its default of false, and it is always written on output.
    @javax.xml.bind.annotation.XmlElement(name = "override", namespace = "")
    private boolean override;

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAclId() {
        return this.aclId;
    }

    public void setAclId(String aclId) {
        this.aclId = aclId;
    }

    public String getPrstatusId() {
        return this.prstatusId;
    }

    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
    }

    public boolean isOverride() {
        return this.override;
    }

    public void setOverride(boolean override) {
        this.override = override;
    }

}

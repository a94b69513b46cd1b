/*
 * Holds the parameters of a getGroupTaskAclList request: a session identifier and a prstatusId,
 * both as strings. JAXB fills the private fields directly from the SOAP body because access is by
 * field. The matching response returns AclBean entries.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getGroupTaskAclList", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupTaskAclList", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "prstatusId"
})

public class GetGroupTaskAclList {

    // propOrder puts this element first and prstatusId second. Both have an empty namespace, so
    // they are unqualified, and a null value is omitted when marshalling.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The prstatusId is kept as text, and this class does not convert it or check its range before
    // it is sent or read.
    @XmlElement(name = "prstatusId", namespace = "")
    private java.lang.String prstatusId;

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
    public java.lang.String getPrstatusId() {
        return this.prstatusId;
    }

    /**
     * 
     * @param prstatusId
     *     the value for the prstatusId property
     */
    public void setPrstatusId(java.lang.String prstatusId) {
        this.prstatusId = prstatusId;
    }

}

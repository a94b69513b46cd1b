/*
 * Carries a getGroupUserAclList request made of a session identifier and a prstatusId, both as
 * strings. Field access means JAXB binds the private fields directly from the SOAP body. The
 * accessors are for Java code, and the response returns AclBean entries.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getGroupUserAclList", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupUserAclList", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "prstatusId"
})

public class GetGroupUserAclList {

    // propOrder makes this the first child element and prstatusId the second. Both are
    // unqualified, and a null value is left out of the XML.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The prstatusId is passed as an opaque string and is not parsed or validated here.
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

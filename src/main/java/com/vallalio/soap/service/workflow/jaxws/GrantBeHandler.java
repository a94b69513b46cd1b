/*
 * Maps the XML request element grantBeHandler to a Java object that carries four strings:
 * sessionId, access, prstatusId and mstatusId. The reply is GrantBeHandlerResponse, which has no
 * content. JAXB binds every field directly, and the getters and setters only give Java callers
 * access to the same values.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "grantBeHandler", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "grantBeHandler", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "access",
    "prstatusId",
    "mstatusId"
})
public class GrantBeHandler {

    // Each child element uses the empty namespace, so it is unqualified even though the root
    // element is namespaced.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // Like the other three fields, access is not nillable, so leaving it null drops its element
    // from the output entirely.
    @XmlElement(name = "access", namespace = "")
    private String access;
    @XmlElement(name = "prstatusId", namespace = "")
    private String prstatusId;
    @XmlElement(name = "mstatusId", namespace = "")
    private String mstatusId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String value) {
        this.access = value;
    }

    public String getPrstatusId() {
        return prstatusId;
    }

    public void setPrstatusId(String value) {
        this.prstatusId = value;
    }

    public String getMstatusId() {
        return mstatusId;
    }

    public void setMstatusId(String value) {
        this.mstatusId = value;
    }

}

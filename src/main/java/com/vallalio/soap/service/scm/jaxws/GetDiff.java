/*
 * Request wrapper for the getDiff operation of SCM. It holds four string children in the fixed
 * propOrder sessionId, diffURI, revision and connectionName, bound through the fields.
 */
package com.vallalio.soap.service.scm.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getDiff", namespace = "http://scm.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDiff", namespace = "http://scm.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "diffURI",
        "revision",
        "connectionName"
})
public class GetDiff {

    // Turned by the endpoint into a session context through SessionManager before the manager is
    // called.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // Passed to the manager exactly as received; unlike connectionName, it is not run through
    // Null.beNull.
    @XmlElement(name = "diffURI", namespace = "")
    private java.lang.String diffURI;
    // Also forwarded unchanged to the manager alongside diffURI.
    @XmlElement(name = "revision", namespace = "")
    private java.lang.String revision;
    // The only getDiff argument the endpoint passes through Null.beNull before handing it to the
    // manager.
    @XmlElement(name = "connectionName", namespace = "")
    private java.lang.String connectionName;

    public java.lang.String getSessionId() {
        return sessionId;
    }

    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public java.lang.String getDiffURI() {
        return diffURI;
    }

    public void setDiffURI(java.lang.String diffURI) {
        this.diffURI = diffURI;
    }

    public java.lang.String getRevision() {
        return revision;
    }

    public void setRevision(java.lang.String revision) {
        this.revision = revision;
    }

    public java.lang.String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(java.lang.String connectionName) {
        this.connectionName = connectionName;
    }
}

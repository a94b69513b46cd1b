/*
 * Binds findWorkflowById via JAXB with two string children, sessionId and workflowId, written in
 * that order. Values are kept exactly as given; the class neither trims nor checks them.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element and type share one name and namespace; the propOrder list must name every bound
 * field, so adding a field here means adding it to that list too.
 */
@XmlRootElement(name = "findWorkflowById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "findWorkflowById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {"sessionId", "workflowId"})
public class FindWorkflowById {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The blank namespace leaves workflowId unqualified, like sessionId above.
    @XmlElement(name = "workflowId", namespace = "")
    private java.lang.String workflowId;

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
    public java.lang.String getWorkflowId() {
        return this.workflowId;
    }

    /**
     * 
     * @param workflowId
     *     the value for the workflowId property
     */
    public void setWorkflowId(java.lang.String workflowId) {
        this.workflowId = workflowId;
    }

}

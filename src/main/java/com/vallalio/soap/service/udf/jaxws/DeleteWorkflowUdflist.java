/*
 * Request wrapper for the deleteWorkflowUdflist operation, naming the session, the workflow and
 * the udflist the call refers to; JAXB reads and writes these three strings as unqualified child
 * elements in the propOrder sequence sessionId, workflowId, udflistId.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list every bound field by its Java name; a field added to the class but not
 * listed here makes JAXB reject the class when it builds its context.
 */
@XmlRootElement(name = "deleteWorkflowUdflist", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteWorkflowUdflist", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "workflowId",
    "udflistId"
})
public class DeleteWorkflowUdflist {

    // Each element below uses an empty namespace, so children are unqualified while the root is
    // qualified.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // Null values are omitted on marshalling, since none of these mappings is nillable.
    @XmlElement(name = "workflowId", namespace = "")
    private String workflowId;
    @XmlElement(name = "udflistId", namespace = "")
    private String udflistId;

    /**
     * 
     * @return
     *     returns String
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getWorkflowId() {
        return this.workflowId;
    }

    /**
     * 
     * @param workflowId
     *     the value for the workflowId property
     */
    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUdflistId() {
        return this.udflistId;
    }

    /**
     * 
     * @param udflistId
     *     the value for the udflistId property
     */
    public void setUdflistId(String udflistId) {
        this.udflistId = udflistId;
    }

}

/*
 * Holds the request of the addWorkflowUdflist SOAP operation in the udf service namespace. It
 * carries four string fields, sessionId, taskid, udfId and val, the same fields in the same order
 * as the addTaskUdflist request. Only the root element name tells the two operations apart on the
 * wire. JAXB binds the private fields directly, and the accessors are plain pass-throughs for Java
 * code.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "addWorkflowUdflist",
        namespace = "http://udf.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "addWorkflowUdflist",
        namespace = "http://udf.service.soap.vallalio.com/",
        propOrder = {
                "sessionId",
                "taskid",
                "udfId",
                "val"
        }
)
public class AddWorkflowUdflist {

    // The empty namespace leaves the child unqualified, as with every field in this class.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private java.lang.String sessionId;
    // Despite the operation's name, this element is taskid, spelled in lower case exactly as in
    // addTaskUdflist.
    @XmlElement(
            name = "taskid",
            namespace = ""
    )
    private java.lang.String taskid;
    // A plain string, with no format enforced at this layer.
    @XmlElement(
            name = "udfId",
            namespace = ""
    )
    private java.lang.String udfId;
    // Carried as text, and no parsing happens in this class.
    @XmlElement(
            name = "val",
            namespace = ""
    )
    private java.lang.String val;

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
    public java.lang.String getTaskid() {
        return this.taskid;
    }

    /**
     * 
     * @param taskid
     *     the value for the taskid property
     */
    public void setTaskid(java.lang.String taskid) {
        this.taskid = taskid;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getUdfId() {
        return this.udfId;
    }

    /**
     * 
     * @param udfId
     *     the value for the udfId property
     */
    public void setUdfId(java.lang.String udfId) {
        this.udfId = udfId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getVal() {
        return this.val;
    }

    /**
     * 
     * @param val
     *     the value for the val property
     */
    public void setVal(java.lang.String val) {
        this.val = val;
    }

}

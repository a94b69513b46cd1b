package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getTaskUDFValue with three parameters; the propOrder sessionId, taskId,
 * udfCaption is the order elements appear on the wire, so adding a field means updating propOrder
 * too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskUDFValue", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId",
    "udfCaption"
})
@XmlRootElement(name = "getTaskUDFValue", namespace = "http://udf.service.soap.vallalio.com/")
public class GetTaskUDFValue {

    // The empty namespace leaves children unqualified, as in every request wrapper here.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "taskId", namespace = "")
    private String taskId;
    // The field is looked up by caption rather than id, so this element carries text where the
    // others carry ids.
    @XmlElement(name = "udfCaption", namespace = "")
    private String udfCaption;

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
    public String getTaskId() {
        return this.taskId;
    }

    /**
     * 
     * @param taskId
     *     the value for the taskId property
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUdfCaption() {
        return this.udfCaption;
    }

    /**
     * 
     * @param udfCaption
     *     the value for the udfCaption property
     */
    public void setUdfCaption(String udfCaption) {
        this.udfCaption = udfCaption;
    }

}

package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for setTaskUDFValueSimple: the UDF is named by caption and the value is a plain
 * string; propOrder fixes this element order on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setTaskUDFValueSimple", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "taskId",
        "udfCaption",
        "udfValue"
})
@XmlRootElement(name = "setTaskUDFValueSimple", namespace = "http://udf.service.soap.vallalio.com/")
public class SetTaskUDFValueSimple {

    // Unqualified child elements; keep the namespace empty to match the schema clients were built
    // against.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "taskId", namespace = "")
    private String taskId;
    // Caption, not id, identifies the UDF here, unlike SetTaskUdfValue.
    @XmlElement(name = "udfCaption", namespace = "")
    private String udfCaption;
    @XmlElement(name = "udfValue", namespace = "")
    private String udfValue;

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

    /**
     * 
     * @return
     *     returns String
     */
    public String getUdfValue() {
        return this.udfValue;
    }

    /**
     * 
     * @param udfValue
     *     the value for the udfValue property
     */
    public void setUdfValue(String udfValue) {
        this.udfValue = udfValue;
    }

}

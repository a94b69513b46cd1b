/*
 * JAXB maps this class to a getUdfExtendedValues element in the udf service namespace, holding
 * sessionId and taskId strings written in that order. Its shape matches the getUdfValues and
 * getFilterUDFValues elements, and only the root element name differs.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element and type share the service namespace, while the children below use no
 * namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUdfExtendedValues", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
@XmlRootElement(name = "getUdfExtendedValues", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUdfExtendedValues {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // taskId stays a raw string, and JAXB does no parsing of it.
    @XmlElement(name = "taskId", namespace = "")
    private String taskId;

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

}

/*
 * Request wrapper for getCreatableCategoryList, carrying a session id and a task id.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * It shares its field layout with GetAvailableCategoryList and GetAllAvailableCategoryList, so the
 * root element name alone decides which class JAXB unmarshals a message into.
 */
@XmlRootElement(
        name = "getCreatableCategoryList",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getCreatableCategoryList",
        namespace = "http://category.service.soap.vallalio.com/",
        propOrder = {"sessionId", "taskId"}
)
public class GetCreatableCategoryList {
    // Field access binds this private field directly, as an unqualified sessionId element written
    // before taskId.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "taskId",
            namespace = ""
    )
    private String taskId;

    // No-argument constructor that JAXB needs to create the bean.
    public GetCreatableCategoryList() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}

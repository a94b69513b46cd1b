/*
 * Request wrapper for getChildrenCategoryList, carrying a session id, a category id and a task id.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * It has the same three fields in the same order as GetCategoryIsValid, so only the root element
 * and type name set the two apart, and JAXB tells them apart by the root element name when
 * unmarshalling.
 */
@XmlRootElement(
        name = "getChildrenCategoryList",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getChildrenCategoryList",
        namespace = "http://category.service.soap.vallalio.com/",
        propOrder = {"sessionId", "categoryId", "taskId"}
)
public class GetChildrenCategoryList {
    // All three child elements use an empty namespace and so appear unqualified.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "categoryId",
            namespace = ""
    )
    private String categoryId;
    @XmlElement(
            name = "taskId",
            namespace = ""
    )
    private String taskId;

    // JAXB needs this constructor; unset fields stay null and are omitted when marshalled.
    public GetChildrenCategoryList() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}

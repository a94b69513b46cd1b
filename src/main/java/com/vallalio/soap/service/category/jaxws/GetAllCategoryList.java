/*
 * Request wrapper for getAllCategoryList, carrying a session id and a status id as unqualified
 * string elements.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The available, children and creatable list requests take a taskId, but this one takes a
 * statusId; propOrder writes sessionId first.
 */
@XmlRootElement(
        name = "getAllCategoryList",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getAllCategoryList",
        namespace = "http://category.service.soap.vallalio.com/",
        propOrder = {"sessionId", "statusId"}
)
public class GetAllCategoryList {
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "statusId",
            namespace = ""
    )
    private String statusId;

    // No-argument constructor that JAXB calls before it sets the fields directly.
    public GetAllCategoryList() {
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getStatusId() {
        return this.statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}

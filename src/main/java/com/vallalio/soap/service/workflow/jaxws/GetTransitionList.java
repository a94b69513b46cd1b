/*
 * Maps the XML request element getTransitionList to a Java object that holds a sessionId and an
 * mstatusId as strings. The reply arrives as GetTransitionListResponse. Field access means JAXB
 * fills these fields directly, and the accessors serve only Java callers.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getTransitionList", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTransitionList", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "mstatusId"
})
public class GetTransitionList {

    // Child elements are unqualified because of the empty namespace. A null value leaves its
    // element out.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "mstatusId", namespace = "")
    private String mstatusId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getMstatusId() {
        return mstatusId;
    }

    public void setMstatusId(String value) {
        this.mstatusId = value;
    }

}

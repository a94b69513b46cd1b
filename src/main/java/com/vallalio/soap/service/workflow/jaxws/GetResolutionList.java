/*
 * Maps the XML request element getResolutionList to a Java object that holds a sessionId and an
 * mstatusId as strings. Its reply is GetResolutionListResponse. JAXB binds the fields directly, so
 * the accessors take no part in marshalling.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getResolutionList", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResolutionList", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "mstatusId"
})
public class GetResolutionList {

    // Unqualified child elements come from the empty namespace. A null value is omitted rather
    // than written as nil.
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

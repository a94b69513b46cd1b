/*
 * JAXB request wrapper for the deleteReport operation, binding its sessionId and reportId child
 * elements in that order.
 */
package com.vallalio.soap.service.report.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the private fields directly, so marshalling does not go through the getters
 * and setters; propOrder fixes sessionId before reportId in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteReport", namespace = "http://report.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "reportId"
})
@XmlRootElement(name = "deleteReport", namespace = "http://report.service.soap.vallalio.com/")
public class DeleteReport {

    // The empty element namespace leaves the child elements unqualified, while the root element
    // stays in the service namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "reportId", namespace = "")
    private String reportId;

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
    public String getReportId() {
        return this.reportId;
    }

    /**
     *
     * @param reportId
     *     the value for the reportId property
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

}

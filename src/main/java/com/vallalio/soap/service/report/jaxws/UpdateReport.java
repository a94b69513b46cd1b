package com.vallalio.soap.service.report.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for updateReport. Its order is name, priv, rtypeId, which differs from
 * CreateReport's rtypeId, priv, because it follows updateReport's own parameter order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateReport", namespace = "http://report.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "reportId",
    "name",
    "priv",
    "rtypeId",
    "filterId"
})
@XmlRootElement(name = "updateReport", namespace = "http://report.service.soap.vallalio.com/")
public class UpdateReport {

    // FIELD access binds these fields directly, so the getters and setters do not affect the XML
    // mapping.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "reportId", namespace = "")
    private String reportId;
    @XmlElement(name = "name", namespace = "")
    private String name;
    // Primitive, so an omitted priv element arrives as false and is passed to the manager as
    // false.
    @XmlElement(name = "priv", namespace = "")
    private boolean priv;
    @XmlElement(name = "rtypeId", namespace = "")
    private String rtypeId;
    @XmlElement(name = "filterId", namespace = "")
    private String filterId;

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

    /**
     *
     * @return
     *     returns String
     */
    public String getName() {
        return this.name;
    }

    /**
     *
     * @param name
     *     the value for the name property
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     *     returns boolean
     */
    public boolean isPriv() {
        return this.priv;
    }

    /**
     *
     * @param priv
     *     the value for the priv property
     */
    public void setPriv(boolean priv) {
        this.priv = priv;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getRtypeId() {
        return this.rtypeId;
    }

    /**
     *
     * @param rtypeId
     *     the value for the rtypeId property
     */
    public void setRtypeId(String rtypeId) {
        this.rtypeId = rtypeId;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getFilterId() {
        return this.filterId;
    }

    /**
     *
     * @param filterId
     *     the value for the filterId property
     */
    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

}

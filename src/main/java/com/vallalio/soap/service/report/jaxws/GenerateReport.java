package com.vallalio.soap.service.report.jaxws;

import com.vallalio.soap.bean.TaskFvalueBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for generateReport. propOrder lists all nine parameters in the method's order,
 * and changing it breaks clients built against the current element sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generateReport", namespace = "http://report.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "reportId",
    "taskId",
    "pageBreak",
    "format",
    "delimiter",
    "isDieagram",
    "encoding",
    "fvalue"
})
@XmlRootElement(name = "generateReport", namespace = "http://report.service.soap.vallalio.com/")
public class GenerateReport {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "reportId", namespace = "")
    private String reportId;
    @XmlElement(name = "taskId", namespace = "")
    private String taskId;
    // Primitive, so an omitted pageBreak arrives as false. The same applies to isDieagram.
    @XmlElement(name = "pageBreak", namespace = "")
    private boolean pageBreak;
    // format, delimiter and encoding are passed to the generator exactly as received.
    @XmlElement(name = "format", namespace = "")
    private String format;
    @XmlElement(name = "delimiter", namespace = "")
    private String delimiter;
    // The element name is part of the wire contract and must stay as spelled. Under JavaBean
    // naming its getter becomes isIsDieagram.
    @XmlElement(name = "isDieagram", namespace = "")
    private boolean isDieagram;
    @XmlElement(name = "encoding", namespace = "")
    private String encoding;
    // May be omitted. The service then uses the filter values stored with the report.
    @XmlElement(name = "fvalue", namespace = "")
    private TaskFvalueBean fvalue;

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
     *     returns boolean
     */
    public boolean isPageBreak() {
        return this.pageBreak;
    }

    /**
     *
     * @param pageBreak
     *     the value for the pageBreak property
     */
    public void setPageBreak(boolean pageBreak) {
        this.pageBreak = pageBreak;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getFormat() {
        return this.format;
    }

    /**
     *
     * @param format
     *     the value for the format property
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getDelimiter() {
        return this.delimiter;
    }

    /**
     *
     * @param delimiter
     *     the value for the delimiter property
     */
    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    /**
     *
     * @return
     *     returns boolean
     */
    public boolean isIsDieagram() {
        return this.isDieagram;
    }

    /**
     *
     * @param isDieagram
     *     the value for the isDieagram property
     */
    public void setIsDieagram(boolean isDieagram) {
        this.isDieagram = isDieagram;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getEncoding() {
        return this.encoding;
    }

    /**
     *
     * @param encoding
     *     the value for the encoding property
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     *
     * @return
     *     returns TaskFvalueBean
     */
    public TaskFvalueBean getFvalue() {
        return this.fvalue;
    }

    /**
     *
     * @param fvalue
     *     the value for the fvalue property
     */
    public void setFvalue(TaskFvalueBean fvalue) {
        this.fvalue = fvalue;
    }

}

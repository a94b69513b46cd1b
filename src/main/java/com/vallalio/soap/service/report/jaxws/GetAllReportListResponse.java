/*
 * JAXB wrapper for the getAllReportList reply, carrying the array of ReportBean objects that
 * Report.getAllReportList returns.
 */
package com.vallalio.soap.service.report.jaxws;

import com.vallalio.soap.bean.ReportBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllReportListResponse", namespace = "http://report.service.soap.vallalio.com/")
@XmlRootElement(name = "getAllReportListResponse", namespace = "http://report.service.soap.vallalio.com/")
public class GetAllReportListResponse {

    /**
     * nillable = true lets the element be sent as nil, which matters because
     * Report.getAllReportList returns null, not an empty array, when the manager lists no reports.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private ReportBean[] _return;

    /**
     *
     * @return
     *     returns ReportBean[]
     */
    public ReportBean[] getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(ReportBean[] _return) {
        this._return = _return;
    }

}

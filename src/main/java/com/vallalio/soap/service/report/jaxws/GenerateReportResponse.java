/*
 * JAXB wrapper for the generateReport reply, holding the single ReportDataBean that
 * Report.generateReport builds from the generated bytes.
 */
package com.vallalio.soap.service.report.jaxws;

import com.vallalio.soap.bean.ReportDataBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generateReportResponse", namespace = "http://report.service.soap.vallalio.com/")
@XmlRootElement(name = "generateReportResponse", namespace = "http://report.service.soap.vallalio.com/")
public class GenerateReportResponse {

    /**
     * Bound to an element named return; the Java field uses an underscore because return is a
     * reserved word. Unlike the list replies, this element is not marked nillable.
     */
    @XmlElement(name = "return", namespace = "")
    private ReportDataBean _return;

    /**
     *
     * @return
     *     returns ReportDataBean
     */
    public ReportDataBean getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(ReportDataBean _return) {
        this._return = _return;
    }

}

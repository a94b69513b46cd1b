/*
 * Empty JAXB wrapper for the createReport reply in the report service namespace; createReport
 * returns void, so the reply carries no elements.
 */
package com.vallalio.soap.service.report.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createReportResponse", namespace = "http://report.service.soap.vallalio.com/")
@XmlRootElement(name = "createReportResponse", namespace = "http://report.service.soap.vallalio.com/")
public class CreateReportResponse {


}

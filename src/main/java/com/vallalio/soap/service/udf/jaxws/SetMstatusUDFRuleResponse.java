/*
 * Models the reply element of setMstatusUDFRule for JAXB; it has no properties, so it only marks
 * that the call returned.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access over a class with no fields yields an element with no children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setMstatusUDFRuleResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "setMstatusUDFRuleResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class SetMstatusUDFRuleResponse {


}

/*
 * Empty response element for addWorkflowUdflist, so a successful call returns only this root
 * element without any data.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "addWorkflowUdflistResponse",
        namespace = "http://udf.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "addWorkflowUdflistResponse",
        namespace = "http://udf.service.soap.vallalio.com/"
)
public class AddWorkflowUdflistResponse {

}

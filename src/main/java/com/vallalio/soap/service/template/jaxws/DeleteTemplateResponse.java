/*
 * Empty response element for the deleteTemplate operation, which returns nothing, so a successful
 * call yields only this root element.
 */
package com.vallalio.soap.service.template.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "deleteTemplateResponse",
        namespace = "http://template.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "deleteTemplateResponse",
        namespace = "http://template.service.soap.vallalio.com/"
)
public class DeleteTemplateResponse {

}

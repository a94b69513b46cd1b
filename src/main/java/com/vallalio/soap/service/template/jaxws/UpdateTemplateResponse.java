/*
 * Empty response element for the updateTemplate operation, whose service method returns nothing,
 * so success carries no data.
 */
package com.vallalio.soap.service.template.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "updateTemplateResponse",
        namespace = "http://template.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "updateTemplateResponse",
        namespace = "http://template.service.soap.vallalio.com/"
)
public class UpdateTemplateResponse {

}

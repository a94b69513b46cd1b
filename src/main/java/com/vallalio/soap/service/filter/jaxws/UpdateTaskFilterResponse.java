/*
 * Binds the updateTaskFilterResponse reply element. The class is empty, so the reply is a bare
 * root element in the service namespace with no return child.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "updateTaskFilterResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "updateTaskFilterResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
public class UpdateTaskFilterResponse {
}

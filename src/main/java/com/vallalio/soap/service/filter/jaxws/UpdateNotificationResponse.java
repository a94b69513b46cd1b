/*
 * Binds the updateNotificationResponse reply element. No fields are declared, so an instance
 * stands for an empty root element in the service namespace and nothing more.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "updateNotificationResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "updateNotificationResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
public class UpdateNotificationResponse {
}

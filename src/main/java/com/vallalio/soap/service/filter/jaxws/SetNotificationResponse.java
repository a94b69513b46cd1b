/*
 * Binds the setNotificationResponse reply element. With no fields, a marshalled instance is the
 * root element alone in the service namespace, with no child content.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "setNotificationResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "setNotificationResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
public class SetNotificationResponse {
}

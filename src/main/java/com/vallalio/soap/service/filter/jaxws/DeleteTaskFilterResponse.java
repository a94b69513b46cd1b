/*
 * Declares an empty deleteTaskFilterResponse element with no fields, so marshalling it yields an
 * element with no children and the reply carries no data beyond its presence.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTaskFilterResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlRootElement(name = "deleteTaskFilterResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class DeleteTaskFilterResponse {


}

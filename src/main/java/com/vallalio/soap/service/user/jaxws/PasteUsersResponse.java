/*
 * Root element pasteUsersResponse in the user service namespace. With no fields it marshals to an
 * empty element and carries no data beyond the element itself.
 */
package com.vallalio.soap.service.user.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pasteUsersResponse", namespace = "http://user.service.soap.vallalio.com/")
@XmlRootElement(name = "pasteUsersResponse", namespace = "http://user.service.soap.vallalio.com/")
public class PasteUsersResponse {


}

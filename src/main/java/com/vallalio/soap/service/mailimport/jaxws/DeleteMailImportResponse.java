/*
 * Empty response element for deleteMailImport, which returns nothing. Its arrival tells the client
 * that the call finished without an exception.
 */
package com.vallalio.soap.service.mailimport.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteMailImportResponse", namespace = "http://mailimport.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteMailImportResponse", namespace = "http://mailimport.service.soap.vallalio.com/")
public class DeleteMailImportResponse {
}

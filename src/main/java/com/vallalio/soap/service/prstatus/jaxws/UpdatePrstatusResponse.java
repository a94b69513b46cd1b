/*
 * Response wrapper for the updatePrstatus operation in the prstatus service namespace. The type
 * and root element declare no properties, so the reply is an empty element.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updatePrstatusResponse", namespace = "http://prstatus.service.soap.vallalio.com/", propOrder = {

})
@XmlRootElement(name = "updatePrstatusResponse", namespace = "http://prstatus.service.soap.vallalio.com/")
public class UpdatePrstatusResponse {


}

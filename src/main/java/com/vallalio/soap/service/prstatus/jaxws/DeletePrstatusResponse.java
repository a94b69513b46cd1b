/*
 * Empty reply for deletePrstatus: the deletePrstatusResponse element has no children, so receiving
 * it only signals that the call ended without a fault.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "deletePrstatusResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "deletePrstatusResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class DeletePrstatusResponse {
    /**
     * JAXB needs this no-argument constructor to create instances.
     */
    public DeletePrstatusResponse() {
    }
}

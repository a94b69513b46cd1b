/*
 * Empty reply for setRoles: the setRolesResponse element has no children and only confirms that
 * the call completed.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "setRolesResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "setRolesResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class SetRolesResponse {
    /**
     * JAXB uses this no-argument constructor to create the instance.
     */
    public SetRolesResponse() {
    }
}

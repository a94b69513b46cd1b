/*
 * Maps searchTaskByQuickGoResponse with JAXB, wrapping one TaskBean in an unqualified return child
 * exposed through getReturn and setReturn.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "searchTaskByQuickGoResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchTaskByQuickGoResponse", namespace = "http://find.service.soap.vallalio.com/")
public class SearchTaskByQuickGoResponse {

    /**
     * Unlike the array in searchTasksResponse, this is a single value, so at most one return
     * element is written.
     */
    @XmlElement(name = "return", namespace = "")
    private com.vallalio.soap.bean.TaskBean _return;

    /**
     * 
     * @return
     *     returns TaskBean
     */
    public com.vallalio.soap.bean.TaskBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(com.vallalio.soap.bean.TaskBean _return) {
        this._return = _return;
    }

}

/*
 * Maps searchTasksResponse with JAXB, carrying an array of TaskBean as repeated return children
 * with no wrapper element.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "searchTasksResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchTasksResponse", namespace = "http://find.service.soap.vallalio.com/")
public class SearchTasksResponse {

    /**
     * nillable lets a null array entry be written as an empty return element marked xsi:nil,
     * keeping its position; a null or empty array writes no return elements at all.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.TaskBean _return[];

    /**
     * 
     * @return
     *     returns TaskBean[]
     */
    public com.vallalio.soap.bean.TaskBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(com.vallalio.soap.bean.TaskBean[] _return) {
        this._return = _return;
    }

}

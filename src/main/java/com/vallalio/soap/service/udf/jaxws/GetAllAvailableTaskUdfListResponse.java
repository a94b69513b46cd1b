/*
 * JAXB wrapper for the task-based udf list reply, exposing the returned UdfBean array through
 * getReturn and setReturn without copying.
 */
package com.vallalio.soap.service.udf.jaxws;

import com.vallalio.soap.bean.UdfBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllAvailableTaskUdfListResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllAvailableTaskUdfListResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetAllAvailableTaskUdfListResponse {

    /**
     * Every array entry becomes a separate return element, in array order, and nillable keeps a
     * null entry as an xsi:nil element rather than skipping it.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private UdfBean[] _return;

    /**
     * 
     * @return
     *     returns UdfBean[]
     */
    public UdfBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(UdfBean[] _return) {
        this._return = _return;
    }

}

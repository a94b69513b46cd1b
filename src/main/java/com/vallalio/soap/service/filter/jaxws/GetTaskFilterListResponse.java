/*
 * Holds the reply of getTaskFilterList as an array of FilterBean, written as one unqualified
 * return element per entry.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.FilterBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getTaskFilterListResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskFilterListResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetTaskFilterListResponse {

    /**
     * nillable keeps null entries visible as xsi:nil elements instead of dropping them. The field
     * is _return because return is reserved in Java.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private FilterBean[] _return;

    /**
     * 
     * @return
     *     returns FilterBean[]
     */
    public FilterBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(FilterBean[] _return) {
        // Stores the array by reference, so later edits by the caller appear when it is
        // marshalled.
        this._return = _return;
    }

}

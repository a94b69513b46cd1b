/*
 * Returns an array of FilterBean inside getAllTaskFilterListResponse, with each entry carried as a
 * separate return element.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.FilterBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllTaskFilterListResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlRootElement(name = "getAllTaskFilterListResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class GetAllTaskFilterListResponse {

    /**
     * nillable keeps null array slots as xsi:nil elements. The getter and setter hand the same
     * array back and forth without copying.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private FilterBean[] _return;

    /**
     * 
     * @return
     *     returns FilterBean[]
     */
    public FilterBean[] getReturn() {
        // Changes made to entries of the returned array alter this bean.
        return _return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(FilterBean[] _return) {
        this._return = _return;
    }

}

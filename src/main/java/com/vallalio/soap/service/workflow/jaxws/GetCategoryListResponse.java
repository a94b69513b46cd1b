/*
 * Holds the reply to getCategoryList as an array of CategoryBean, with one return element per
 * entry. The setter stores the given array reference as is, so later changes to that array show up
 * here.
 */
package com.vallalio.soap.service.workflow.jaxws;

import com.vallalio.soap.bean.CategoryBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getCategoryListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCategoryListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GetCategoryListResponse {

    /**
     * With nillable set, null entries are kept as nil return elements instead of being dropped.
     * The underscore avoids the return keyword.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private CategoryBean[] _return;

    public CategoryBean[] getReturn() {
        return _return;
    }

    public void setReturn(CategoryBean[] value) {
        this._return = value;
    }

}

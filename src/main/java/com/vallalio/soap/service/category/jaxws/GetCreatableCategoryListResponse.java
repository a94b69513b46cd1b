/*
 * Carries the reply of a getCreatableCategoryList call as a JAXB root element in the category
 * service namespace. Access is by field, so JAXB reads and writes _return directly, and the getter
 * and setter are only for Java callers.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getCreatableCategoryListResponse", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCreatableCategoryListResponse", namespace = "http://category.service.soap.vallalio.com/")

public class GetCreatableCategoryListResponse {

    /**
     * Each array item is written as its own unqualified return element, and a null item gets
     * xsi:nil. A null array writes no return element at all.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.CategoryBean[] _return;

    public com.vallalio.soap.bean.CategoryBean[] getReturn() {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.CategoryBean[] _return) {
        this._return = _return;
    }

}

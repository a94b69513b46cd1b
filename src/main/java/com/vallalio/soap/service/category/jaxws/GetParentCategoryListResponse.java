/*
 * Carries the reply of a getParentCategoryList call as a JAXB root element. It binds like the
 * getCreatableCategoryList reply: one field, mapped by field access, with accessors only for Java
 * code.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getParentCategoryListResponse", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParentCategoryListResponse", namespace = "http://category.service.soap.vallalio.com/")

public class GetParentCategoryListResponse {

    /**
     * The array becomes a run of unqualified return elements, one per item, with xsi:nil for null
     * items. A null array produces none.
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

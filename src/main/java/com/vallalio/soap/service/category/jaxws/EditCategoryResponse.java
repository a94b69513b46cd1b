/*
 * Response wrapper for editCategory with no fields, marshalled as an empty editCategoryResponse
 * element with no child content.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "editCategoryResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "editCategoryResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class EditCategoryResponse {
    /**
     * JAXB requires this constructor to build the object when unmarshalling.
     */
    public EditCategoryResponse() {
    }
}

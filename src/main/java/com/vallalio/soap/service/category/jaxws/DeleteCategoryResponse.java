/*
 * Response wrapper for deleteCategory with no fields; it marshals to an empty
 * deleteCategoryResponse element in the category service namespace.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "deleteCategoryResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "deleteCategoryResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class DeleteCategoryResponse {
    /**
     * Public no-argument constructor that JAXB calls to create it.
     */
    public DeleteCategoryResponse() {
    }
}

/*
 * Response wrapper for addRelatedCategory that carries no data; with no fields it marshals to a
 * bare addRelatedCategoryResponse element.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "addRelatedCategoryResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "addRelatedCategoryResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class AddRelatedCategoryResponse {
    /**
     * JAXB needs this no-argument constructor to create the bean when reading a reply.
     */
    public AddRelatedCategoryResponse() {
    }
}

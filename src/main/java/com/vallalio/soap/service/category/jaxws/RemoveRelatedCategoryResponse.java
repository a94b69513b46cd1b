/*
 * Empty JAXB root element returned by removeRelatedCategory. It has no fields, so it marshals to
 * an element with no children and carries no data beyond its name.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "removeRelatedCategoryResponse", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeRelatedCategoryResponse", namespace = "http://category.service.soap.vallalio.com/")

public class RemoveRelatedCategoryResponse {
}

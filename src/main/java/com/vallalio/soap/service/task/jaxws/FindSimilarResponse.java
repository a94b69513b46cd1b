/*
 * Wraps the result of findSimilar as a single return element holding one SimilarTaskBean, which
 * JAXB marshals from the field into the response.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода FindSimilar
 */

@XmlRootElement(
    name = "findSimilarResponse",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "findSimilarResponse",
    namespace = "http://task.service.soap.vallalio.com/")

public class FindSimilarResponse {

    /**
     * The field is named _return because return is a Java keyword, so the element name has to be
     * given explicitly. A null value produces no element.
     */
    @XmlElement(name = "return", namespace = "")
    private com.vallalio.soap.bean.SimilarTaskBean _return;

    public com.vallalio.soap.bean.SimilarTaskBean getReturn()  {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.SimilarTaskBean _return)  {
        this._return = _return;
    }

}

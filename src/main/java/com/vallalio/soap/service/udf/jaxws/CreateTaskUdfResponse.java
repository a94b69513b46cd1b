/*
 * Holds the response of the createTaskUdf SOAP operation: a single string return value, bound to
 * XML through its private field by JAXB.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "createTaskUdfResponse",
        namespace = "http://udf.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "createTaskUdfResponse",
        namespace = "http://udf.service.soap.vallalio.com/"
)
public class CreateTaskUdfResponse {

    /**
     * Named return, a Java keyword, hence the underscore on the field. The empty namespace leaves
     * the element unqualified.
     */
    @XmlElement(
            name = "return",
            namespace = ""
    )
    private java.lang.String _return;

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(java.lang.String _return) {
        this._return = _return;
    }

}

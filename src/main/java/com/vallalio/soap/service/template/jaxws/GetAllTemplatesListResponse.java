/*
 * Holds the response of the getAllTemplatesList operation: the array of SOAP template beans that
 * Template.getAllTemplatesList builds from the manager's secured beans.
 */
package com.vallalio.soap.service.template.jaxws;

import com.vallalio.soap.bean.TemplateBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getAllTemplatesListResponse",
        namespace = "http://template.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getAllTemplatesListResponse",
        namespace = "http://template.service.soap.vallalio.com/"
)
public class GetAllTemplatesListResponse {

    /**
     * Each array entry becomes one repeated return element. Template returns null instead of an
     * empty array when nothing matches, so readers of this field must handle null.
     */
    @XmlElement(
            name = "return",
            namespace = "", nillable = true
    )
    private TemplateBean[] _return;

    /**
     * 
     * @return
     *     returns TemplateBean[]
     */
    public TemplateBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(TemplateBean[] _return) {
        this._return = _return;
    }

}

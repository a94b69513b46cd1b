/*
 * Holds the request of the deleteTemplate SOAP operation, carrying the session id and the template
 * id that Template.deleteTemplate receives as parameters. JAXB binds the private fields directly,
 * so the getters and setters serve Java code only.
 */
package com.vallalio.soap.service.template.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order to sessionId, then templateId, matching the order of the
 * parameters in Template.deleteTemplate.
 */
@XmlRootElement(
        name = "deleteTemplate",
        namespace = "http://template.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "deleteTemplate",
        namespace = "http://template.service.soap.vallalio.com/",
        propOrder = {
                "sessionId",
                "templateId"
        }
)
public class DeleteTemplate {

    // Element names match the WebParam names on Template.deleteTemplate; renaming one side alone
    // breaks the mapping.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private java.lang.String sessionId;
    // Empty namespace keeps templateId unqualified, like sessionId.
    @XmlElement(
            name = "templateId",
            namespace = ""
    )
    private java.lang.String templateId;

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getTemplateId() {
        return this.templateId;
    }

    /**
     * 
     * @param templateId
     *     the value for the templateId property
     */
    public void setTemplateId(java.lang.String templateId) {
        this.templateId = templateId;
    }

}

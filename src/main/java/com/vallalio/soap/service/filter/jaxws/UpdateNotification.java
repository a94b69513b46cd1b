/*
 * Binds the updateNotification request element to six strings: session, notification, filter,
 * name, template and condition. JAXB reads and writes each field directly as an unqualified child,
 * and propOrder sets their order in the XML, so reordering that list changes the schema. Every
 * value, including condition, stays plain text here, and this class neither parses nor checks any
 * of them.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "updateNotification",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "updateNotification",
        namespace = "http://filter.service.soap.vallalio.com/",
        propOrder = {"sessionId", "notificationId", "filterId", "name", "templateId", "condition"}
)
public class UpdateNotification {
    // An element left out of an incoming message leaves the matching field null, since nothing
    // here sets defaults.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "notificationId",
            namespace = ""
    )
    private String notificationId;
    @XmlElement(
            name = "filterId",
            namespace = ""
    )
    private String filterId;
    @XmlElement(
            name = "name",
            namespace = ""
    )
    private String name;
    @XmlElement(
            name = "templateId",
            namespace = ""
    )
    private String templateId;
    // Kept as one string whatever it holds. The marshaller escapes characters such as angle
    // brackets, so the value round-trips unchanged.
    @XmlElement(
            name = "condition",
            namespace = ""
    )
    private String condition;
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public String getNotificationId() {
        return this.notificationId;
    }
    
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
    
    public String getFilterId() {
        return this.filterId;
    }
    
    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }
    
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getTemplateId() {
        return this.templateId;
    }
    
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
    
    public String getCondition() {
        return this.condition;
    }
    
    public void setCondition(String condition) {
        this.condition = condition;
    }
}

/*
 * Binds the setTaskFValue request element: a session string, a filter string and a TaskFvalueBean
 * under the element map, in the order propOrder fixes. JAXB fills the fields directly when it
 * unmarshals, so the getters and setters serve only Java callers.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.TaskFvalueBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "setTaskFValue",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "setTaskFValue",
        namespace = "http://filter.service.soap.vallalio.com/",
        propOrder = {"sessionId", "filterId", "map"}
)
public class SetTaskFValue {
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "filterId",
            namespace = ""
    )
    private String filterId;
    // Despite the name map, the element holds a single TaskFvalueBean, whose own JAXB mapping
    // decides its nested content; if the map element is missing, the field stays null.
    @XmlElement(
            name = "map",
            namespace = ""
    )
    private TaskFvalueBean map;
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public String getFilterId() {
        return this.filterId;
    }
    
    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }
    
    public TaskFvalueBean getMap() {
        return this.map;
    }
    
    public void setMap(TaskFvalueBean map) {
        this.map = map;
    }
}

/*
 * Binds the setUserFValue request element, which has the same shape as setTaskFValue but carries a
 * UserFvalueBean: sessionId, filterId and map, in the order propOrder sets. JAXB reads and writes
 * the fields directly rather than through the accessors.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.UserFvalueBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "setUserFValue",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "setUserFValue",
        namespace = "http://filter.service.soap.vallalio.com/",
        propOrder = {"sessionId", "filterId", "map"}
)
public class SetUserFValue {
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
    // The map element is one UserFvalueBean, not a Java Map. Its children follow that bean's own
    // mapping, and if the element is absent, the field stays null.
    @XmlElement(
            name = "map",
            namespace = ""
    )
    private UserFvalueBean map;
    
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
    
    public UserFvalueBean getMap() {
        return this.map;
    }
    
    public void setMap(UserFvalueBean map) {
        this.map = map;
    }
}

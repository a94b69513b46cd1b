/*
 * Binds the unSubscribe request element: a session string followed by a subscription string, as
 * unqualified children in the order propOrder gives. Field access means JAXB sets these fields
 * directly when a message is read.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "unSubscribe",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "unSubscribe",
        namespace = "http://filter.service.soap.vallalio.com/",
        propOrder = {"sessionId", "subscriptionId"}
)
public class UnSubscribe {
    // An element missing from an incoming message leaves its field null, so code that uses these
    // values must allow for null.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private String sessionId;
    @XmlElement(
            name = "subscriptionId",
            namespace = ""
    )
    private String subscriptionId;
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public String getSubscriptionId() {
        return this.subscriptionId;
    }
    
    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}

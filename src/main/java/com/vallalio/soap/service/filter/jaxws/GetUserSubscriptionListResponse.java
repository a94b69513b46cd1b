/*
 * Carries the getUserSubscriptionListResponse reply element. JAXB reads and writes the
 * SubscriptionBean array in _return directly, turning each entry into one unqualified return
 * element.
 */
package com.vallalio.soap.service.filter.jaxws;

import com.vallalio.soap.bean.SubscriptionBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getUserSubscriptionListResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getUserSubscriptionListResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
public class GetUserSubscriptionListResponse {
    /**
     * The field is called _return because return is a Java keyword, and this annotation restores
     * the element name; nillable makes a null array entry appear as a nil element rather than
     * disappear.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private SubscriptionBean[] _return;
    
    public SubscriptionBean[] getReturn() {
        return this._return;
    }
    
    public void setReturn(SubscriptionBean[] _return) {
        this._return = _return;
    }
}

/*
 * Holds the request of the addUserUdflist SOAP operation in the udf service namespace. It carries
 * four string fields, sessionId, userId, udfId and val, which JAXB binds directly because access
 * is by field. The accessors only pass values through for Java code. It has the same shape as the
 * addTaskUdflist request, except that userId takes the place of taskid.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "addUserUdflist",
        namespace = "http://udf.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "addUserUdflist",
        namespace = "http://udf.service.soap.vallalio.com/",
        propOrder = {
                "sessionId",
                "userId",
                "udfId",
                "val"
        }
)
public class AddUserUdflist {

    // The empty namespace leaves each child element unqualified, here and in the other three
    // fields.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private java.lang.String sessionId;
    // The element is userId in camel case, the one field that differs from the task variant.
    @XmlElement(
            name = "userId",
            namespace = ""
    )
    private java.lang.String userId;
    // Kept as a string, so no format is enforced here.
    @XmlElement(
            name = "udfId",
            namespace = ""
    )
    private java.lang.String udfId;
    // The value is carried as text, and no parsing happens in this class.
    @XmlElement(
            name = "val",
            namespace = ""
    )
    private java.lang.String val;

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
    public java.lang.String getUserId() {
        return this.userId;
    }

    /**
     * 
     * @param userId
     *     the value for the userId property
     */
    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getUdfId() {
        return this.udfId;
    }

    /**
     * 
     * @param udfId
     *     the value for the udfId property
     */
    public void setUdfId(java.lang.String udfId) {
        this.udfId = udfId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getVal() {
        return this.val;
    }

    /**
     * 
     * @param val
     *     the value for the val property
     */
    public void setVal(java.lang.String val) {
        this.val = val;
    }

}

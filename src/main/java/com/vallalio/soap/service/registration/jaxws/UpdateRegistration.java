package com.vallalio.soap.service.registration.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for updateRegistration. propOrder mirrors the WebParam order of
 * Registration.updateRegistration, and the two must be changed together.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateRegistration", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "registrationId",
        "name",
        "statusId",
        "child",
        "expire",
        "categoryId",
        "priv"
})
@XmlRootElement(name = "updateRegistration", namespace = "http://registration.service.soap.vallalio.com/")
public class UpdateRegistration {

    // Child elements are unqualified; only the wrapper element is in the service namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "registrationId", namespace = "")
    private String registrationId;
    @XmlElement(name = "name", namespace = "")
    private String name;
    // Named statusId here, while createRegistration calls the same kind of id prstatusId. The wire
    // name must match the service's WebParam.
    @XmlElement(name = "statusId", namespace = "")
    private String statusId;
    // Primitive field: an omitted child element leaves 0, which cannot be told apart from an
    // explicit 0.
    @XmlElement(name = "child", namespace = "")
    private int child;
    // Also defaults to 0 when the element is absent.
    @XmlElement(name = "expire", namespace = "")
    private int expire;
    @XmlElement(name = "categoryId", namespace = "")
    private String categoryId;
    // Defaults to false when absent. The service passes it straight to the manager.
    @XmlElement(name = "priv", namespace = "")
    private boolean priv;

    /**
     * 
     * @return
     *     returns String
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getRegistrationId() {
        return this.registrationId;
    }

    /**
     * 
     * @param registrationId
     *     the value for the registrationId property
     */
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getName() {
        return this.name;
    }

    /**
     * 
     * @param name
     *     the value for the name property
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getStatusId() {
        return this.statusId;
    }

    /**
     * 
     * @param statusId
     *     the value for the statusId property
     */
    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getChild() {
        return this.child;
    }

    /**
     * 
     * @param child
     *     the value for the child property
     */
    public void setChild(int child) {
        this.child = child;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getExpire() {
        return this.expire;
    }

    /**
     * 
     * @param expire
     *     the value for the expire property
     */
    public void setExpire(int expire) {
        this.expire = expire;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getCategoryId() {
        return this.categoryId;
    }

    /**
     * 
     * @param categoryId
     *     the value for the categoryId property
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isPriv() {
        return this.priv;
    }

    /**
     * 
     * @param priv
     *     the value for the priv property
     */
    public void setPriv(boolean priv) {
        this.priv = priv;
    }

}

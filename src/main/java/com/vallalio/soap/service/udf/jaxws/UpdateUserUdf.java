package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for updating a user UDF. Its fields and wire order are the same as the task
 * variant.
 */
@XmlRootElement(name = "updateUserUdf", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateUserUdf", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {"sessionId", "udfId", "caption", "referencedbycaption", "order",
                                                       "def", "required", "htmlview","formula", "lookupformula", "lookuponly", "cachevalues", "initial"})
public class UpdateUserUdf {

    // The empty namespace keeps each child element unqualified.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "udfId", namespace = "")
    private java.lang.String udfId;
    @XmlElement(name = "caption", namespace = "")
    private java.lang.String caption;
    @XmlElement(name = "referencedbycaption", namespace = "")
    private java.lang.String referencedbycaption;
    // A primitive int, so an absent element unmarshals as 0, not null.
    @XmlElement(name = "order", namespace = "")
    private int order;
    @XmlElement(name = "def", namespace = "")
    private java.lang.String def;
    // Primitive booleans default to false when the element is missing, so a missing flag cannot be
    // told apart from an explicit false.
    @XmlElement(name = "required", namespace = "")
    private boolean required;

    @XmlElement(name = "htmlview", namespace = "")
    private boolean htmlview;

    @XmlElement(name = "formula", namespace = "")
    private String formula;

    @XmlElement(name = "lookupformula", namespace = "")
    private String lookupformula;

    @XmlElement(name = "lookuponly", namespace = "")
    private boolean lookuponly;

    @XmlElement(name = "cachevalues", namespace = "")
    private boolean cachevalues;

    // initial comes last in propOrder even though its getter and setter appear earlier in the
    // file.
    @XmlElement(name = "initial", namespace = "")
    private java.lang.String initial;

    public java.lang.String getCaption() {
        return this.caption;
    }

    /**
     * Set the caption property: The caption property.
     *
     * @param caption The new value for the property.
     */
    public void setCaption(java.lang.String caption) {
        this.caption = caption;
    }

    public java.lang.String getReferencedbycaption() {
        return this.referencedbycaption;
    }

    /**
     * Set the referencedbycaption property: The referencedbycaption property.
     *
     * @param referencedbycaption The new value for the property.
     */
    public void setReferencedbycaption(java.lang.String referencedbycaption) {
        this.referencedbycaption = referencedbycaption;
    }

    public java.lang.String getDef() {
        return this.def;
    }

    /**
     * Set the def property: The def property.
     *
     * @param def The new value for the property.
     */
    public void setDef(java.lang.String def) {
        this.def = def;
    }

    public java.lang.String getInitial() {
        return this.initial;
    }

    /**
     * Set the initial property: The initial property.
     *
     * @param initial The new value for the property.
     */
    public void setInitial(java.lang.String initial) {
        this.initial = initial;
    }

    public int getOrder() {
        return this.order;
    }

    /**
     * Set the order property: The order property.
     *
     * @param order The new value for the property.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * Set the sessionId property: The sessionId property.
     *
     * @param sessionId The new value for the property.
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public java.lang.String getUdfId() {
        return this.udfId;
    }

    /**
     * Set the udfId property: The udfId property.
     *
     * @param udfId The new value for the property.
     */
    public void setUdfId(java.lang.String udfId) {
        this.udfId = udfId;
    }

    public boolean isRequired() {
        return this.required;
    }

    /**
     * Set the required property: The required property.
     *
     * @param required The new value for the property.
     */
    public void setRequired(boolean required) {
        this.required = required;
    }


    /**
     * Sets the htmlview property.
     *
     * @param htmlview the new value.
     */
    public void setHtmlview(final boolean htmlview) {
        this.htmlview = htmlview;
    }

    /**
     * Returns the htmlview property.
     *
     * @return the value of htmlview
     */
    public boolean isHtmlview() {
        return this.htmlview;
    }


    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getLookupformula() {
        return lookupformula;
    }

    public void setLookupformula(String lookupformula) {
        this.lookupformula = lookupformula;
    }

    public boolean isLookuponly() {
        return lookuponly;
    }

    public void setLookuponly(boolean lookuponly) {
        this.lookuponly = lookuponly;
    }

    public boolean isCachevalues() {
        return cachevalues;
    }

    public void setCachevalues(boolean cachevalues) {
        this.cachevalues = cachevalues;
    }
}

package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for createWorkflowUdf. The root name and namespace identify the operation, so
 * renaming either breaks existing callers.
 */
@XmlRootElement(name = "createWorkflowUdf", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createWorkflowUdf", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "workflowId",
    "caption",
    "referencedbycaption",
    "order",
    "def",
    "udflistId",
    "required",
    "htmlview",
    "type",
    "formulaLongtext",
    "lookupformulaLongtext",
    "lookuponly",
    "cachevalues",
    "initial"
})
public class CreateWorkflowUdf {

    // Every child element has an empty namespace, so children travel unqualified even though the
    // wrapper is namespaced.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "workflowId", namespace = "")
    private String workflowId;
    @XmlElement(name = "caption", namespace = "")
    private String caption;
    @XmlElement(name = "referencedbycaption", namespace = "")
    private String referencedbycaption;
    // Primitive field: if the element is absent, order stays 0, so a missing value and an explicit
    // 0 look the same.
    @XmlElement(name = "order", namespace = "")
    private int order;
    @XmlElement(name = "def", namespace = "")
    private String def;
    @XmlElement(name = "udflistId", namespace = "")
    private String udflistId;
    // The four boolean flags are primitives too; an absent element reads as false, never null.
    @XmlElement(name = "required", namespace = "")
    private boolean required;
    @XmlElement(name = "htmlview", namespace = "")
    private boolean htmlview;
    // A plain int; this class enforces no range on it, and an absent element leaves it at 0.
    @XmlElement(name = "type", namespace = "")
    private int type;
    // String fields are null when their element is missing and empty when the element is empty, so
    // readers must handle both cases.
    @XmlElement(name = "formulaLongtext", namespace = "")
    private String formulaLongtext;
    @XmlElement(name = "lookupformulaLongtext", namespace = "")
    private String lookupformulaLongtext;
    @XmlElement(name = "lookuponly", namespace = "")
    private boolean lookuponly;
    @XmlElement(name = "cachevalues", namespace = "")
    private boolean cachevalues;
    // initial is last in the sequence. A new field must also be added to propOrder, or JAXB
    // rejects the class.
    @XmlElement(name = "initial", namespace = "")
    private String initial;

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
    public String getWorkflowId() {
        return this.workflowId;
    }

    /**
     * 
     * @param workflowId
     *     the value for the workflowId property
     */
    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getCaption() {
        return this.caption;
    }

    /**
     * 
     * @param caption
     *     the value for the caption property
     */
    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getReferencedbycaption() {
        return this.referencedbycaption;
    }

    /**
     * 
     * @param referencedbycaption
     *     the value for the referencedbycaption property
     */
    public void setReferencedbycaption(String referencedbycaption) {
        this.referencedbycaption = referencedbycaption;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getOrder() {
        // Returns 0 when the request carried no order element.
        return this.order;
    }

    /**
     * 
     * @param order
     *     the value for the order property
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getDef() {
        return this.def;
    }

    /**
     * 
     * @param def
     *     the value for the def property
     */
    public void setDef(String def) {
        this.def = def;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUdflistId() {
        return this.udflistId;
    }

    /**
     * 
     * @param udflistId
     *     the value for the udflistId property
     */
    public void setUdflistId(String udflistId) {
        this.udflistId = udflistId;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isRequired() {
        return this.required;
    }

    /**
     * 
     * @param required
     *     the value for the required property
     */
    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isHtmlview() {
        return this.htmlview;
    }

    /**
     * 
     * @param htmlview
     *     the value for the htmlview property
     */
    public void setHtmlview(boolean htmlview) {
        this.htmlview = htmlview;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getType() {
        // Returns 0 when no type element was sent.
        return this.type;
    }

    /**
     * 
     * @param type
     *     the value for the type property
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getFormulaLongtext() {
        return this.formulaLongtext;
    }

    /**
     * 
     * @param formulaLongtext
     *     the value for the formulaLongtext property
     */
    public void setFormulaLongtext(String formulaLongtext) {
        this.formulaLongtext = formulaLongtext;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getLookupformulaLongtext() {
        return this.lookupformulaLongtext;
    }

    /**
     * 
     * @param lookupformulaLongtext
     *     the value for the lookupformulaLongtext property
     */
    public void setLookupformulaLongtext(String lookupformulaLongtext) {
        this.lookupformulaLongtext = lookupformulaLongtext;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isLookuponly() {
        return this.lookuponly;
    }

    /**
     * 
     * @param lookuponly
     *     the value for the lookuponly property
     */
    public void setLookuponly(boolean lookuponly) {
        this.lookuponly = lookuponly;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isCachevalues() {
        return this.cachevalues;
    }

    /**
     * 
     * @param cachevalues
     *     the value for the cachevalues property
     */
    public void setCachevalues(boolean cachevalues) {
        this.cachevalues = cachevalues;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getInitial() {
        return this.initial;
    }

    /**
     * 
     * @param initial
     *     the value for the initial property
     */
    public void setInitial(String initial) {
        this.initial = initial;
    }

}

package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for createTaskUdf with fifteen elements. propOrder is the wire sequence, so
 * adding, removing or reordering an entry changes the message layout that existing clients send.
 */
@XmlRootElement(
        name = "createTaskUdf",
        namespace = "http://udf.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "createTaskUdf",
        namespace = "http://udf.service.soap.vallalio.com/",
        propOrder = {
                "sessionId",
                "taskId",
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
        }
)
public class CreateTaskUdf {

    // Every element uses an empty namespace, so all children are unqualified, as in the other
    // wrappers of this service.
    @XmlElement(
            name = "sessionId",
            namespace = ""
    )
    private java.lang.String sessionId;
    @XmlElement(
            name = "taskId",
            namespace = ""
    )
    private java.lang.String taskId;
    @XmlElement(
            name = "caption",
            namespace = ""
    )
    private java.lang.String caption;
    @XmlElement(
            name = "referencedbycaption",
            namespace = ""
    )
    private java.lang.String referencedbycaption;
    // order is a primitive int, so it can never be null. If the element is missing on unmarshal,
    // the field stays 0.
    @XmlElement(
            name = "order",
            namespace = ""
    )
    private int order;
    // def and udflistId are plain Strings. Null is kept when the element is absent.
    @XmlElement(
            name = "def",
            namespace = ""
    )
    private java.lang.String def;
    @XmlElement(
            name = "udflistId",
            namespace = ""
    )
    private java.lang.String udflistId;
    // required, htmlview, lookuponly and cachevalues are primitive booleans. A missing element
    // leaves them false, and a client has no way to send "not set".
    @XmlElement(
            name = "required",
            namespace = ""
    )
    private boolean required;
    @XmlElement(
            name = "htmlview",
            namespace = ""
    )
    private boolean htmlview;
    // type is a primitive int and is passed on as a raw number; a missing element leaves it 0.
    @XmlElement(
            name = "type",
            namespace = ""
    )
    private int type;
    // Both formula fields are free text and are not checked by this wrapper.
    @XmlElement(
            name = "formulaLongtext",
            namespace = ""
    )
    private java.lang.String formulaLongtext;
    @XmlElement(
            name = "lookupformulaLongtext",
            namespace = ""
    )
    private java.lang.String lookupformulaLongtext;
    @XmlElement(
            name = "lookuponly",
            namespace = ""
    )
    private boolean lookuponly;
    @XmlElement(
            name = "cachevalues",
            namespace = ""
    )
    private boolean cachevalues;
    // initial is the last element in propOrder and must come after cachevalues on the wire.
    @XmlElement(
            name = "initial",
            namespace = ""
    )
    private java.lang.String initial;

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
    public java.lang.String getTaskId() {
        return this.taskId;
    }

    /**
     * 
     * @param taskId
     *     the value for the taskId property
     */
    public void setTaskId(java.lang.String taskId) {
        this.taskId = taskId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getCaption() {
        return this.caption;
    }

    /**
     * 
     * @param caption
     *     the value for the caption property
     */
    public void setCaption(java.lang.String caption) {
        this.caption = caption;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getReferencedbycaption() {
        return this.referencedbycaption;
    }

    /**
     * 
     * @param referencedbycaption
     *     the value for the referencedbycaption property
     */
    public void setReferencedbycaption(java.lang.String referencedbycaption) {
        this.referencedbycaption = referencedbycaption;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getOrder() {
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
    public java.lang.String getDef() {
        return this.def;
    }

    /**
     * 
     * @param def
     *     the value for the def property
     */
    public void setDef(java.lang.String def) {
        this.def = def;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getUdflistId() {
        return this.udflistId;
    }

    /**
     * 
     * @param udflistId
     *     the value for the udflistId property
     */
    public void setUdflistId(java.lang.String udflistId) {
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
    public java.lang.String getFormulaLongtext() {
        return this.formulaLongtext;
    }

    /**
     * 
     * @param formulaLongtext
     *     the value for the formulaLongtext property
     */
    public void setFormulaLongtext(java.lang.String formulaLongtext) {
        this.formulaLongtext = formulaLongtext;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getLookupformulaLongtext() {
        return this.lookupformulaLongtext;
    }

    /**
     * 
     * @param lookupformulaLongtext
     *     the value for the lookupformulaLongtext property
     */
    public void setLookupformulaLongtext(java.lang.String lookupformulaLongtext) {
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
    public java.lang.String getInitial() {
        return this.initial;
    }

    /**
     * 
     * @param initial
     *     the value for the initial property
     */
    public void setInitial(java.lang.String initial) {
        this.initial = initial;
    }

}

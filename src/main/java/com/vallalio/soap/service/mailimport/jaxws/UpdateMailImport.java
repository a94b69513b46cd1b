package com.vallalio.soap.service.mailimport.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for updateMailImport. propOrder must match the parameter order of the service
 * method, so keep the two lists in step when adding or moving fields.
 */
@XmlRootElement(name = "updateMailImport", namespace = "http://mailimport.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateMailImport", namespace = "http://mailimport.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "mailImportId",
    "name",
    "keywords",
    "searchIn",
    "order",
    "categoryId",
    "mStatusId",
    "domain",
    "active",
    "importUnknown"
})
public class UpdateMailImport {

    // Every element is unqualified, in the empty namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "mailImportId", namespace = "")
    private String mailImportId;
    @XmlElement(name = "name", namespace = "")
    private String name;
    @XmlElement(name = "keywords", namespace = "")
    private String keywords;
    // The element is named searchIn, but the service method binds it to a parameter named
    // permission.
    @XmlElement(name = "searchIn", namespace = "")
    private int searchIn;
    // The int and boolean fields default to 0 and false when the element is absent, so an omitted
    // value cannot be told apart from an explicit zero or false.
    @XmlElement(name = "order", namespace = "")
    private int order;
    // The service runs categoryId and mStatusId through Null.beNull before the update.
    @XmlElement(name = "categoryId", namespace = "")
    private String categoryId;
    // The accessor pair is getMStatusId and setMStatusId, while the element name stays mStatusId.
    @XmlElement(name = "mStatusId", namespace = "")
    private String mStatusId;
    @XmlElement(name = "domain", namespace = "")
    private String domain;
    // The getters for the two booleans use the "is" prefix, giving isActive and isImportUnknown.
    @XmlElement(name = "active", namespace = "")
    private boolean active;
    @XmlElement(name = "importUnknown", namespace = "")
    private boolean importUnknown;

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
    public String getMailImportId() {
        return this.mailImportId;
    }

    /**
     * 
     * @param mailImportId
     *     the value for the mailImportId property
     */
    public void setMailImportId(String mailImportId) {
        this.mailImportId = mailImportId;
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
    public String getKeywords() {
        return this.keywords;
    }

    /**
     * 
     * @param keywords
     *     the value for the keywords property
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getSearchIn() {
        return this.searchIn;
    }

    /**
     * 
     * @param searchIn
     *     the value for the searchIn property
     */
    public void setSearchIn(int searchIn) {
        this.searchIn = searchIn;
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
     *     returns String
     */
    public String getMStatusId() {
        return this.mStatusId;
    }

    /**
     * 
     * @param mStatusId
     *     the value for the mStatusId property
     */
    public void setMStatusId(String mStatusId) {
        this.mStatusId = mStatusId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getDomain() {
        return this.domain;
    }

    /**
     * 
     * @param domain
     *     the value for the domain property
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isActive() {
        return this.active;
    }

    /**
     * 
     * @param active
     *     the value for the active property
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isImportUnknown() {
        return this.importUnknown;
    }

    /**
     * 
     * @param importUnknown
     *     the value for the importUnknown property
     */
    public void setImportUnknown(boolean importUnknown) {
        this.importUnknown = importUnknown;
    }

}

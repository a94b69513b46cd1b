package com.vallalio.soap.service.user.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the importUser SOAP operation, bound by field access so JAXB reads the
 * private fields directly and the getters and setters play no part in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importUser", namespace = "http://user.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userLogin",
    "userName",
    "userPhone",
    "userEmail",
    "userPrstatus",
    "userTimezone",
    "userTemplate",
    "userLocale",
    "userCompany",
    "userEmailTree",
    "userDefaultProject",
    "userExpireDate",
    "preferences",
    "userIsActive",
    "userShowHelp",
    "userHTMLEditor",
    "userShowTreeMode",
    "userParentUser",
    "userPassword",
    "userUDFNames",
    "userUDFValues"
})
@XmlRootElement(name = "importUser", namespace = "http://user.service.soap.vallalio.com/")
public class ImportUser {

    // An empty namespace makes each child element unqualified, while only the wrapper element
    // carries the service namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "userLogin", namespace = "")
    private String userLogin;
    @XmlElement(name = "userName", namespace = "")
    private String userName;
    @XmlElement(name = "userPhone", namespace = "")
    private String userPhone;
    @XmlElement(name = "userEmail", namespace = "")
    private String userEmail;
    @XmlElement(name = "userPrstatus", namespace = "")
    private String userPrstatus;
    @XmlElement(name = "userTimezone", namespace = "")
    private String userTimezone;
    @XmlElement(name = "userTemplate", namespace = "")
    private String userTemplate;
    @XmlElement(name = "userLocale", namespace = "")
    private String userLocale;
    @XmlElement(name = "userCompany", namespace = "")
    private String userCompany;
    @XmlElement(name = "userEmailTree", namespace = "")
    private String userEmailTree;
    @XmlElement(name = "userDefaultProject", namespace = "")
    private String userDefaultProject;
    // A primitive long cannot be absent, so an omitted element leaves it at 0 rather than null.
    // Its unit is not defined here.
    @XmlElement(name = "userExpireDate", namespace = "")
    private long userExpireDate;
    @XmlElement(name = "preferences", namespace = "")
    private String preferences;
    // Primitive booleans default to false when the element is missing, so an omitted flag cannot
    // be told apart from an explicit false.
    @XmlElement(name = "userIsActive", namespace = "")
    private boolean userIsActive;
    @XmlElement(name = "userShowHelp", namespace = "")
    private boolean userShowHelp;
    @XmlElement(name = "userHTMLEditor", namespace = "")
    private String userHTMLEditor;
    @XmlElement(name = "userShowTreeMode", namespace = "")
    private String userShowTreeMode;
    @XmlElement(name = "userParentUser", namespace = "")
    private String userParentUser;
    // The password travels as a plain string field in the message body, as part of the same
    // element sequence as the other fields.
    @XmlElement(name = "userPassword", namespace = "")
    private String userPassword;
    // The nillable setting lets the array be sent with xsi:nil. Each array entry becomes a
    // repeated userUDFNames element.
    @XmlElement(name = "userUDFNames", namespace = "", nillable = true)
    private String[] userUDFNames;
    // Nothing here checks that this array matches userUDFNames in length or pairs up with it by
    // index.
    @XmlElement(name = "userUDFValues", namespace = "", nillable = true)
    private String[] userUDFValues;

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
    public String getUserLogin() {
        return this.userLogin;
    }

    /**
     * 
     * @param userLogin
     *     the value for the userLogin property
     */
    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserName() {
        return this.userName;
    }

    /**
     * 
     * @param userName
     *     the value for the userName property
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserPhone() {
        return this.userPhone;
    }

    /**
     * 
     * @param userPhone
     *     the value for the userPhone property
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserEmail() {
        return this.userEmail;
    }

    /**
     * 
     * @param userEmail
     *     the value for the userEmail property
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserPrstatus() {
        return this.userPrstatus;
    }

    /**
     * 
     * @param userPrstatus
     *     the value for the userPrstatus property
     */
    public void setUserPrstatus(String userPrstatus) {
        this.userPrstatus = userPrstatus;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserTimezone() {
        return this.userTimezone;
    }

    /**
     * 
     * @param userTimezone
     *     the value for the userTimezone property
     */
    public void setUserTimezone(String userTimezone) {
        this.userTimezone = userTimezone;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserTemplate() {
        return this.userTemplate;
    }

    /**
     * 
     * @param userTemplate
     *     the value for the userTemplate property
     */
    public void setUserTemplate(String userTemplate) {
        this.userTemplate = userTemplate;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserLocale() {
        return this.userLocale;
    }

    /**
     * 
     * @param userLocale
     *     the value for the userLocale property
     */
    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserCompany() {
        return this.userCompany;
    }

    /**
     * 
     * @param userCompany
     *     the value for the userCompany property
     */
    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserEmailTree() {
        return this.userEmailTree;
    }

    /**
     * 
     * @param userEmailTree
     *     the value for the userEmailTree property
     */
    public void setUserEmailTree(String userEmailTree) {
        this.userEmailTree = userEmailTree;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserDefaultProject() {
        return this.userDefaultProject;
    }

    /**
     * 
     * @param userDefaultProject
     *     the value for the userDefaultProject property
     */
    public void setUserDefaultProject(String userDefaultProject) {
        this.userDefaultProject = userDefaultProject;
    }

    /**
     * 
     * @return
     *     returns long
     */
    public long getUserExpireDate() {
        return this.userExpireDate;
    }

    /**
     * 
     * @param userExpireDate
     *     the value for the userExpireDate property
     */
    public void setUserExpireDate(long userExpireDate) {
        this.userExpireDate = userExpireDate;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getPreferences() {
        return this.preferences;
    }

    /**
     * 
     * @param preferences
     *     the value for the preferences property
     */
    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isUserIsActive() {
        return this.userIsActive;
    }

    /**
     * 
     * @param userIsActive
     *     the value for the userIsActive property
     */
    public void setUserIsActive(boolean userIsActive) {
        this.userIsActive = userIsActive;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isUserShowHelp() {
        return this.userShowHelp;
    }

    /**
     * 
     * @param userShowHelp
     *     the value for the userShowHelp property
     */
    public void setUserShowHelp(boolean userShowHelp) {
        this.userShowHelp = userShowHelp;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserHTMLEditor() {
        return this.userHTMLEditor;
    }

    /**
     * 
     * @param userHTMLEditor
     *     the value for the userHTMLEditor property
     */
    public void setUserHTMLEditor(String userHTMLEditor) {
        this.userHTMLEditor = userHTMLEditor;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserShowTreeMode() {
        return this.userShowTreeMode;
    }

    /**
     * 
     * @param userShowTreeMode
     *     the value for the userShowTreeMode property
     */
    public void setUserShowTreeMode(String userShowTreeMode) {
        this.userShowTreeMode = userShowTreeMode;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserParentUser() {
        return this.userParentUser;
    }

    /**
     * 
     * @param userParentUser
     *     the value for the userParentUser property
     */
    public void setUserParentUser(String userParentUser) {
        this.userParentUser = userParentUser;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserPassword() {
        return this.userPassword;
    }

    /**
     * 
     * @param userPassword
     *     the value for the userPassword property
     */
    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /**
     * 
     * @return
     *     returns String[]
     */
    public String[] getUserUDFNames() {
        // This returns the array it holds, not a copy, so callers can change the request's
        // contents.
        return this.userUDFNames;
    }

    /**
     * 
     * @param userUDFNames
     *     the value for the userUDFNames property
     */
    public void setUserUDFNames(String[] userUDFNames) {
        // This stores the caller's array by reference. Later changes to that array show up here.
        this.userUDFNames = userUDFNames;
    }

    /**
     * 
     * @return
     *     returns String[]
     */
    public String[] getUserUDFValues() {
        return this.userUDFValues;
    }

    /**
     * 
     * @param userUDFValues
     *     the value for the userUDFValues property
     */
    public void setUserUDFValues(String[] userUDFValues) {
        this.userUDFValues = userUDFValues;
    }

}

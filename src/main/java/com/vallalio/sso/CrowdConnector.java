package com.vallalio.sso;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * CrowdConnector is class for connecting to crowd
 */

public class CrowdConnector {
    private String openIdUrl;

    public CrowdConnector(String openIdUrl) {
        // Only the trimmed text is checked for a trailing slash; the stored URL keeps any
        // surrounding spaces. The slash lets "login.action" and "logout.action" be appended as
        // path segments.
        this.openIdUrl = openIdUrl.trim().endsWith("/") ? openIdUrl : openIdUrl+"/";
    }
    /**
     * Method execute Http POST and try to autorize user
     * @param login - user login for try to login
     * @param password - user password for try to login
    
     */
    public Boolean autorization(String login, String password) {
        NameValuePair[] data = {
                new NameValuePair("username", login),
                new NameValuePair("password", password)
        };
        // Login counts as successful only if the server set a cookie named crowd.token_key.
        return connect(data,"crowd.token_key");
    }
    /**
     * Method for test connection to crowd server
    
     */
    public Boolean testConnection(){
        // No credentials are sent; a JSESSIONID cookie alone shows that the server answered.
        return connect(new NameValuePair[]{}, "JSESSIONID");
    }

    /**
     * Method for execute Http POST to crowd
     * @param data - array name value pair for connect ang autoriaztion
     * @param cookieName - name of cookie for determinate successed connect
    
     */
    public Boolean connect(NameValuePair[] data, String cookieName){
        HttpClient client = new HttpClient();

        PostMethod authPost = null;
        try {
            authPost = new PostMethod(openIdUrl+"login.action");
            authPost.setRequestBody(data);
            client.executeMethod(authPost);
            Cookie[] jossoCookie = client.getState().getCookies();
            boolean singin = false;

            // Cookie names are compared ignoring case, and any matching cookie is enough.
            for (Cookie c : jossoCookie) {
                if (c.getName().equalsIgnoreCase(cookieName)) {
                    singin = true;
                }
            }
            if (singin) {
                // Logs out the session the check just opened. If this request throws, the catch
                // below turns the result into false.
                client.executeMethod(new PostMethod(openIdUrl+"logout.action"));
                return true;
            }
            else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }


}

package com.vallalio.sso;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * JOSSOConnector is class for connecting to josso server
 */

public class JOSSOConnector {
    private String loginUrl;
    private String logoutUrl;

    /**
     * Both URLs are used exactly as given, with no path added, so each must be a complete
     * endpoint.
     */
    public JOSSOConnector(String loginUrl, String logoutUrl) {
        this.loginUrl = loginUrl;
        this.logoutUrl = logoutUrl;
    }
    /**
     * Method execute Http POST and try to autorize user
     * @param login - user login for try to login
     * @param password - user password for try to login
    
     */
    public Boolean autorization(String login, String password) {
        // The josso_cmd=login field tells the login endpoint to attempt authentication with the
        // two credential fields.
        NameValuePair[] data = {
                new NameValuePair("josso_username", login),
                new NameValuePair("josso_password", password),
                new NameValuePair("josso_cmd", "login")
        };
        // Success means the server set a cookie named JOSSO_SESSIONID.
        return connect(data, "JOSSO_SESSIONID");
    }

    /**
     * Method for test connection to josso server
    
     */
    public Boolean testConnection(){
        NameValuePair[] data = {
                new NameValuePair("josso_cmd", "login")
        };
        // Only the login command is sent; a JSESSIONID cookie alone shows that the server is
        // reachable.
        return connect(data, "JSESSIONID");
    }
    /**
     * Method for execute Http POST to josso
     * @param data - array name value pair for connect ang autoriaztion
     * @param cookieName - name of cookie for determinate successed connect
    
     */
    public Boolean connect(NameValuePair[] data, String cookieName){
        HttpClient client = new HttpClient();
        PostMethod authPost = null;
        try {
            authPost = new PostMethod(loginUrl);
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
                 // Ends the session opened by the check. If this request throws, the catch below
                 // reports false even though login succeeded.
                 client.executeMethod(new PostMethod(logoutUrl));
                return true;
            }
            else {
                return false;
            }
        } catch (Exception e) {
            // All failures are reported as false, so callers cannot tell a rejected login from an
            // unreachable server.
            return false;
        }

    }


}

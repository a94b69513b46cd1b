package com.vallalio.sman;

import com.vallalio.sso.CrowdConnector;

/**
 * Crowd connection test of the Security card and of the server start.
 */
public class Crowd {

    /**
     * Posts to the server's login and logout actions (CrowdConnector).
     *
     * @return the localized TERM_TEST_PASSED text, or the failure text
     */
    public static String testCrowdConnection(String url) {
        // A null URL fails without a connection attempt. Surrounding spaces are removed before
        // connecting.
        if (url != null && new CrowdConnector(url.trim()).testConnection()) {
            return I18n.getString("TERM_TEST_PASSED");
        }
        // The URL is shown as given, untrimmed, and as "null" when missing.
        return I18n.getString("MSG_CROWD_CONN_FAILED") + "\n" + url;
    }
}

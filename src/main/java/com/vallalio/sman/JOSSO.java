package com.vallalio.sman;

import com.vallalio.sso.JOSSOConnector;

/**
 * JOSSO connection test of the Security card and of the server start.
 */
public class JOSSO {

    /**
     * Posts a login to the gateway and, when it opens a session, a logout (JOSSOConnector).
     *
     * @return the localized TERM_TEST_PASSED text, or the failure text
     */
    public static String testJOSSOConnection(String login, String logout) {
        // A null login fails without contacting the gateway. The logout may be null.
        if (login != null && new JOSSOConnector(login.trim(), logout == null ? null : logout.trim()).testConnection()) {
            return I18n.getString("TERM_TEST_PASSED");
        }
        // The failure text ends with the login as given, or "null" when none was given.
        return I18n.getString("MSG_JOSSO_CONN_FAILED") + "\n" + login;
    }
}

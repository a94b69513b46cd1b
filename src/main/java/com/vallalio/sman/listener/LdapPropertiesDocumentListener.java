package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

/**
 * Stores the text of a field, at every edit, as the named security setting (LDAP, NTLM, single
 * sign-on and calendar fields).
 */
public class LdapPropertiesDocumentListener extends PropertiesDocumentListener {

    public LdapPropertiesDocumentListener(String property) {
        super(property);
    }

    protected void store(String text) {
        // Stored unchanged at every keystroke, in the same settings as the NTLM and single sign-on
        // fields.
        TSProperties.getInstance().setSecurityProperty(property, text);
    }
}

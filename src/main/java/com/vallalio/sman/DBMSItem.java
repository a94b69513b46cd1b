package com.vallalio.sman;

import java.util.Map;

/**
 * A DBMS preset from etc/resources/dbms.xml: the name shown, the definition name for the schema
 * scripts (#ifdef %NAME%), the Hibernate dialect, the default login and password, and the JDBC
 * drivers with the URL template of each.
 */
public class DBMSItem {

    private final String name;
    private final String sgenName;
    private final String dialect;
    private final String login;
    private final String password;
    /**
     * The map given is stored and returned as is, so changes to it show through getDrivers.
     */
    private final Map<String, String> drivers;

    public DBMSItem(String name, String sgenName, String dialect, String login, String password, Map<String, String> drivers) {
        this.name = name;
        this.sgenName = sgenName;
        this.dialect = dialect;
        this.login = login;
        this.password = password;
        this.drivers = drivers;
    }

    public String getName() {
        return name;
    }

    public String getSgenName() {
        return sgenName;
    }

    public String getDialect() {
        return dialect;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    /**
     * @return driver class name → JDBC URL template
     */
    public Map<String, String> getDrivers() {
        return drivers;
    }

    /**
     * The name is the text shown wherever the preset is rendered by toString.
     */
    public String toString() {
        return name;
    }
}

package com.vallalio.exception;

/**
 * A failed licence check. The message is the i18n key of the error; the arguments fill its placeholders.
 */
public class LicenseException extends GranException {

    private final String[] args;

    public LicenseException(String key) {
        // Gives an empty array rather than null, so callers can read the arguments without a
        // check.
        this(key, new String[0]);
    }

    public LicenseException(String key, String[] args) {
        super(key);
        this.args = args;
    }

    public String[] getArgs() {
        return args;
    }
}

package com.vallalio.exception;

/**
 * An error that is shown to the user as it is, without being wrapped.
 */
public class UserException extends GranException {

    public UserException(String message) {
        // The message reaches the user unchanged, so it must be readable as it stands.
        super(message);
    }
}

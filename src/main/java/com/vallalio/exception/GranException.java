package com.vallalio.exception;

/**
 * The checked exception of the kernel: every manager, session and validator throws it.
 */
public class GranException extends Exception {

    public GranException(String message) {
        super(message);
    }

    /**
     * Wraps another exception. getMessage then returns the cause's toString().
     */
    public GranException(Throwable cause) {
        super(cause);
    }
}

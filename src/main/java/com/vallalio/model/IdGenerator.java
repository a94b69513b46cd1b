package com.vallalio.model;

import java.io.Serializable;
import java.util.UUID;

import org.hibernate.engine.SessionImplementor;
import org.hibernate.id.IdentifierGenerator;

/**
 * Ids of new rows: 32 lower-case hex digits, a random UUID without its dashes.
 */
public class IdGenerator implements IdentifierGenerator {

    public static String newId() {
        // Example: a 36-character UUID loses its four dashes and becomes 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Every new row gets a fresh random id, whatever the session or entity.
     */
    public Serializable generate(SessionImplementor session, Object object) {
        return newId();
    }
}

/*
 * Stand-in for the platform's mapping layer (com.fentalix.rdf.orm), which is not served anywhere.
 * Only the members that this project calls.
 */
package com.fentalix.rdf.orm;

/**
 * Thrown when a value cannot be converted to or from the type asked for.
 */
public class OrmException extends RuntimeException {

    public OrmException(String message) {
        super(message);
    }

    public OrmException(String message, Throwable cause) {
        super(message, cause);
    }
}

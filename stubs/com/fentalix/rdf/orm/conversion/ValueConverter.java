/*
 * Stand-in for the platform's mapping layer (com.fentalix.rdf.orm), which is not served anywhere.
 * Only the members that this project calls.
 */
package com.fentalix.rdf.orm.conversion;

import com.fentalix.rdf.orm.Thing;

import org.eclipse.rdf4j.model.Value;

/**
 * Turns an RDF Value into an object of one Java type.
 */
public interface ValueConverter<T> {

    Class<T> getType();

    T convertToType(Value value, Thing thing);
}

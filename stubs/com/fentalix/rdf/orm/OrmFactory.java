/*
 * Stand-in for the platform's mapping layer (com.fentalix.rdf.orm), which is not served anywhere.
 * Only the members that this project calls.
 */
package com.fentalix.rdf.orm;

import com.fentalix.rdf.orm.conversion.ValueConverterRegistry;

import java.util.Optional;
import java.util.Set;

import org.eclipse.rdf4j.model.IRI;
import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Resource;
import org.eclipse.rdf4j.model.ValueFactory;

/**
 * Creates and finds the Things of one RDF class in a Model.
 */
public interface OrmFactory<T extends Thing> {

    /**
     * Writes rdf:type of the class and each of its parents on the resource, and returns the Thing
     * over that model.
     */
    T createNew(Resource resource, Model model);

    Optional<T> getExisting(Resource resource, Model model);

    Optional<T> getExisting(Resource resource, Model model, ValueFactory valueFactory, ValueConverterRegistry valueConverterRegistry);

    IRI getTypeIRI();

    Set<IRI> getParentTypeIRIs();
}

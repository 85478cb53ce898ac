/*
 * Stand-in for the platform's mapping layer (com.fentalix.rdf.orm), which is not served anywhere.
 * Only the members that this project calls.
 */
package com.fentalix.rdf.orm.impl;

import com.fentalix.rdf.orm.Thing;
import com.fentalix.rdf.orm.conversion.ValueConverterRegistry;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.eclipse.rdf4j.model.IRI;
import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Resource;
import org.eclipse.rdf4j.model.Value;
import org.eclipse.rdf4j.model.ValueFactory;
import org.eclipse.rdf4j.model.util.Models;

/**
 * Reads and writes the properties of one subject directly in the backing Model it was given.
 */
public class ThingImpl implements Thing {

    private final Resource resource;

    private final Model model;

    protected final ValueFactory valueFactory;

    protected final ValueConverterRegistry valueConverterRegistry;

    public ThingImpl(Resource subjectIri, Model backingModel, ValueFactory valueFactory, ValueConverterRegistry valueConverterRegistry) {
        this.resource = subjectIri;
        this.model = backingModel;
        this.valueFactory = valueFactory;
        this.valueConverterRegistry = valueConverterRegistry;
    }

    public ThingImpl(String subjectIriStr, Model backingModel, ValueFactory valueFactory, ValueConverterRegistry valueConverterRegistry) {
        this(valueFactory.createIRI(subjectIriStr), backingModel, valueFactory, valueConverterRegistry);
    }

    @Override
    public Resource getResource() {
        return resource;
    }

    @Override
    public Model getModel() {
        return model;
    }

    protected Optional<Value> getProperty(IRI predicate) {
        return Models.object(model.filter(resource, predicate, null));
    }

    protected Set<Value> getProperties(IRI predicate) {
        return new HashSet<>(model.filter(resource, predicate, null).objects());
    }

    protected void setProperty(Value value, IRI predicate) {
        model.remove(resource, predicate, null);
        model.add(resource, predicate, value);
    }

    protected void setProperties(Set<Value> values, IRI predicate) {
        model.remove(resource, predicate, null);
        values.forEach(value -> model.add(resource, predicate, value));
    }

    protected boolean addProperty(Value value, IRI predicate) {
        return model.add(resource, predicate, value);
    }

    protected boolean removeProperty(Value value, IRI predicate) {
        return model.remove(resource, predicate, value);
    }

    protected boolean clearProperty(IRI predicate) {
        return model.remove(resource, predicate, null);
    }
}

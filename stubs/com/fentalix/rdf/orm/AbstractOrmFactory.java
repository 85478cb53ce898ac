/*
 * Stand-in for the platform's mapping layer (com.fentalix.rdf.orm), which is not served anywhere.
 * Only the members that this project calls.
 */
package com.fentalix.rdf.orm;

import com.fentalix.rdf.orm.conversion.ValueConverter;
import com.fentalix.rdf.orm.conversion.ValueConverterRegistry;

import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import org.eclipse.rdf4j.model.IRI;
import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Resource;
import org.eclipse.rdf4j.model.Value;
import org.eclipse.rdf4j.model.ValueFactory;
import org.eclipse.rdf4j.model.vocabulary.RDF;

/**
 * Base of every factory: creates the impl class over a Model, and converts a Resource to it for
 * the ValueConverterRegistry. An OSGi container injects the ValueFactory and the registry.
 */
public abstract class AbstractOrmFactory<T extends Thing> implements OrmFactory<T>, ValueConverter<T> {

    private final Class<T> type;

    private final Class<? extends T> impl;

    protected ValueFactory valueFactory;

    protected ValueConverterRegistry valueConverterRegistry;

    protected AbstractOrmFactory(Class<T> type, Class<? extends T> impl) {
        this.type = type;
        this.impl = impl;
    }

    public void setValueFactory(ValueFactory valueFactory) {
        this.valueFactory = valueFactory;
    }

    public void setValueConverterRegistry(ValueConverterRegistry valueConverterRegistry) {
        this.valueConverterRegistry = valueConverterRegistry;
    }

    @Override
    public T createNew(Resource resource, Model model) {
        model.add(resource, RDF.TYPE, getTypeIRI());
        for (IRI parentType : getParentTypeIRIs()) {
            model.add(resource, RDF.TYPE, parentType);
        }
        return build(resource, model);
    }

    @Override
    public Optional<T> getExisting(Resource resource, Model model) {
        return getExisting(resource, model, valueFactory, valueConverterRegistry);
    }

    @Override
    public Class<T> getType() {
        return type;
    }

    /**
     * A Resource becomes the impl over the owner's model; any other value cannot be this type.
     */
    @Override
    public T convertToType(Value value, Thing thing) {
        if (!(value instanceof Resource)) {
            throw new OrmException("Cannot convert " + value + " to " + type.getName() + ": not a Resource");
        }
        return build((Resource) value, thing.getModel());
    }

    private T build(Resource resource, Model model) {
        try {
            return impl.getConstructor(Resource.class, Model.class, ValueFactory.class, ValueConverterRegistry.class)
                    .newInstance(resource, model, valueFactory, valueConverterRegistry);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new OrmException("Cannot build " + impl.getName(), e);
        }
    }
}

/*
 * Stand-in for the platform's mapping layer (com.fentalix.rdf.orm), which is not served anywhere.
 * Only the members that this project calls.
 */
package com.fentalix.rdf.orm.conversion;

import com.fentalix.rdf.orm.OrmException;
import com.fentalix.rdf.orm.Thing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.rdf4j.model.Value;

/**
 * Converts between RDF Values and Java objects, through the converter registered for each type.
 */
public class ValueConverterRegistry {

    private final Map<Class<?>, ValueConverter<?>> converters = new HashMap<>();

    public void registerValueConverter(ValueConverter<?> converter) {
        converters.put(converter.getType(), converter);
    }

    /**
     * A value that already is the wanted type is given as it is; otherwise the converter
     * registered for that type builds it.
     */
    public <T> T convertValue(Value value, Thing thing, Class<T> type) {
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        ValueConverter<?> converter = converters.get(type);
        if (converter == null) {
            throw new OrmException("No conversion of " + value + " to " + type.getName());
        }
        return type.cast(converter.convertToType(value, thing));
    }

    public <T> Set<T> convertValues(Set<Value> values, Thing thing, Class<T> type) {
        Set<T> result = new HashSet<>();
        values.forEach(value -> result.add(convertValue(value, thing, type)));
        return result;
    }

    /**
     * A Value is stored as it is, and a Thing as its resource.
     */
    public <T> Value convertType(T object, Thing thing) {
        if (object instanceof Value) {
            return (Value) object;
        }
        if (object instanceof Thing) {
            return ((Thing) object).getResource();
        }
        throw new OrmException("No conversion of " + object + " to a Value");
    }

    public <T> Set<Value> convertTypes(Set<T> objects, Thing thing) {
        Set<Value> result = new HashSet<>();
        objects.forEach(object -> result.add(convertType(object, thing)));
        return result;
    }
}

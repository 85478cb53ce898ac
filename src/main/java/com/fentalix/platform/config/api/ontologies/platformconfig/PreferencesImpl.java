package com.fentalix.platform.config.api.ontologies.platformconfig;

import com.fentalix.jaas.api.ontologies.usermanagement.User;
import com.fentalix.rdf.orm.OrmException;
import com.fentalix.rdf.orm.Thing;
import com.fentalix.rdf.orm.conversion.ValueConverterRegistry;
import com.fentalix.rdf.orm.impl.ThingImpl;

import java.util.Optional;

import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Resource;
import org.eclipse.rdf4j.model.Value;
import org.eclipse.rdf4j.model.ValueFactory;

/**
 * Reads and writes the forUser link of one subject, always in the backing model passed at
 * construction.
 */
public class PreferencesImpl extends ThingImpl implements Preferences, PlatformConfig_Thing, Thing {

    /**
     * Constructor to wrap a Model and a Resource with methods that return/set
     * objects, rather than Literals and Resources.
     *
     * @param subjectIri A Resource for the subject of this new Thing object.
     * @param backingModel A Model which will be queried and updated to retrieve
     * and store the properties of this Thing object.
     * @param valueFactory A ValueFactory to create and convert Values and Models.
     * @param valueConverterRegistry A ValueConverterRegistry for converting
     * Values to Java objects.
     */
    public PreferencesImpl(Resource subjectIri, Model backingModel, ValueFactory valueFactory, ValueConverterRegistry valueConverterRegistry) {
        super(subjectIri, backingModel, valueFactory, valueConverterRegistry);
    }

    /**
     * Constructor to wrap a Model and a Resource with methods that return/set
     * objects, rather than Literals and Resources.
     *
     * @param subjectIriStr A String of the Resource for the subject of this new
     * Thing object.
     * @param backingModel A Model which will be queried and updated to retrieve
     * and store the properties of this Thing object.
     * @param valueFactory A ValueFactory to create and convert Values and Models.
     * @param valueConversionRegistry A ValueConverterRegistry for converting
     * Values to Java objects.
     */
    public PreferencesImpl(String subjectIriStr, Model backingModel, ValueFactory valueFactory, ValueConverterRegistry valueConversionRegistry) {
        super(subjectIriStr, backingModel, valueFactory, valueConversionRegistry);
    }

    /**
     * Empty when the subject has no forUser value. Otherwise the registry converts the value to a
     * User, and a failed conversion surfaces as OrmException.
     */
    @Override
    public Optional<User> getForUser() throws OrmException {
        Optional<Value> optionalValue = getProperty(valueFactory.createIRI(PlatformConfig_Thing.forUser_IRI));
        if (optionalValue.isPresent()) {
            return Optional.of(valueConverterRegistry.convertValue(optionalValue.get(), this, User.class));
        } else {
            return Optional.empty();
        }
    }

    /**
     * Same lookup as getForUser, but returns the referenced node as a Resource instead of building
     * a User.
     */
    @Override
    public Optional<Resource> getForUser_resource() throws OrmException {
        Optional<Value> optionalValue = getProperty(valueFactory.createIRI(PlatformConfig_Thing.forUser_IRI));
        if (optionalValue.isPresent()) {
            return Optional.of(valueConverterRegistry.convertValue(optionalValue.get(), this, Resource.class));
        } else {
            return Optional.empty();
        }
    }

    /**
     * The registry turns the User into an RDF value before it is stored under forUser_IRI.
     */
    @Override
    public void setForUser(User user) throws OrmException {
	    setProperty(valueConverterRegistry.convertType(user, this), valueFactory.createIRI(PlatformConfig_Thing.forUser_IRI));
    }

    /**
     * The boolean result is whatever clearProperty reports for forUser_IRI.
     */
    @Override
    public boolean clearForUser() {
        return clearProperty(valueFactory.createIRI(PlatformConfig_Thing.forUser_IRI));
    }
}

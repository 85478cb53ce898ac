package com.fentalix.platform.config.api.ontologies.platformconfig;

import com.fentalix.jaas.api.ontologies.usermanagement.User;
import com.fentalix.rdf.orm.OrmException;
import com.fentalix.rdf.orm.Thing;
import com.fentalix.rdf.orm.conversion.ValueConverterRegistry;
import com.fentalix.rdf.orm.impl.ThingImpl;

import java.util.Optional;
import java.util.Set;

import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Resource;
import org.eclipse.rdf4j.model.Value;
import org.eclipse.rdf4j.model.ValueFactory;

/**
 * Backs application, forUser and stateResource on one subject of the shared model.
 */
public class ApplicationStateImpl extends ThingImpl implements ApplicationState, PlatformConfig_Thing, State, Thing {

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
    public ApplicationStateImpl(Resource subjectIri, Model backingModel, ValueFactory valueFactory, ValueConverterRegistry valueConverterRegistry) {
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
    public ApplicationStateImpl(String subjectIriStr, Model backingModel, ValueFactory valueFactory, ValueConverterRegistry valueConversionRegistry) {
        super(subjectIriStr, backingModel, valueFactory, valueConversionRegistry);
    }

    /**
     * Stricter than getApplication_resource. Suppose the state points at app1 but the model has no
     * triples with app1 as subject. Then this returns empty, while getApplication_resource still
     * returns app1.
     */
    @Override
    public Optional<Application> getApplication() throws OrmException {
        Optional<Value> optionalValue = getProperty(valueFactory.createIRI(ApplicationState.application_IRI));
        // Only resolve the Application if its description is present in the backing model
        if (optionalValue.isPresent() && getModel().subjects().contains(optionalValue.get())) {
            return Optional.of(valueConverterRegistry.convertValue(optionalValue.get(), this, Application.class));
        } else {
            return Optional.empty();
        }
    }

    /**
     * Converts the stored value to a Resource without checking that the Application is described
     * in the model.
     */
    @Override
    public Optional<Resource> getApplication_resource() throws OrmException {
        Optional<Value> optionalValue = getProperty(valueFactory.createIRI(ApplicationState.application_IRI));
        if (optionalValue.isPresent()) {
            return Optional.of(valueConverterRegistry.convertValue(optionalValue.get(), this, Resource.class));
        } else {
            return Optional.empty();
        }
    }

    /**
     * Stores the Application as converted by the registry under application_IRI.
     */
    @Override
    public void setApplication(Application application) throws OrmException {
	    setProperty(valueConverterRegistry.convertType(application, this), valueFactory.createIRI(ApplicationState.application_IRI));
    }

    @Override
    public boolean clearApplication() {
        return clearProperty(valueFactory.createIRI(ApplicationState.application_IRI));
    }

    /**
     * Same forUser handling as in ApplicationImpl. It is empty when no value is stored.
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

    @Override
    public Optional<Resource> getForUser_resource() throws OrmException {
        Optional<Value> optionalValue = getProperty(valueFactory.createIRI(PlatformConfig_Thing.forUser_IRI));
        if (optionalValue.isPresent()) {
            return Optional.of(valueConverterRegistry.convertValue(optionalValue.get(), this, Resource.class));
        } else {
            return Optional.empty();
        }
    }

    @Override
    public void setForUser(User user) throws OrmException {
	    setProperty(valueConverterRegistry.convertType(user, this), valueFactory.createIRI(PlatformConfig_Thing.forUser_IRI));
    }

    @Override
    public boolean clearForUser() {
        return clearProperty(valueFactory.createIRI(PlatformConfig_Thing.forUser_IRI));
    }

    /**
     * The stateResource IRI is spelled out in full in each of these five methods. All five must
     * use the identical string, or values written by one method are invisible to the others.
     */
    @Override
    public boolean addStateResource(Resource value) throws OrmException {
        return addProperty(valueConverterRegistry.convertType(value, this), valueFactory.createIRI("http://fentalix.com/ontologies/platform/config#stateResource"));
    }

    @Override
    public boolean removeStateResource(Resource value) throws OrmException {
        return removeProperty(valueConverterRegistry.convertType(value, this), valueFactory.createIRI("http://fentalix.com/ontologies/platform/config#stateResource"));
    }

    /**
     * Every stored value is converted to a Resource. A value the registry cannot convert surfaces
     * as OrmException.
     */
    @Override
    public Set<Resource> getStateResource() throws OrmException {
        Set<Value> values = getProperties(valueFactory.createIRI("http://fentalix.com/ontologies/platform/config#stateResource"));
        return valueConverterRegistry.convertValues(values, this, Resource.class);
    }

    /**
     * Writes the whole converted set in one setProperties call. By contrast, add and remove change
     * one value each and report the outcome as a boolean.
     */
    @Override
    public void setStateResource(Set<Resource> value) throws OrmException {
        setProperties(valueConverterRegistry.convertTypes(value, this), valueFactory.createIRI("http://fentalix.com/ontologies/platform/config#stateResource"));
    }

    @Override
    public boolean clearStateResource() {
        return clearProperty(valueFactory.createIRI("http://fentalix.com/ontologies/platform/config#stateResource"));
    }
}

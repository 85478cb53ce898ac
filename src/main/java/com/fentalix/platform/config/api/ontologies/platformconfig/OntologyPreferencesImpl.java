package com.fentalix.platform.config.api.ontologies.platformconfig;

import com.fentalix.jaas.api.ontologies.usermanagement.User;
import com.fentalix.rdf.orm.OrmException;
import com.fentalix.rdf.orm.Thing;
import com.fentalix.rdf.orm.conversion.ValueConverterRegistry;
import com.fentalix.rdf.orm.impl.ThingImpl;

import java.util.Optional;

import org.eclipse.rdf4j.model.Literal;
import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Resource;
import org.eclipse.rdf4j.model.Value;
import org.eclipse.rdf4j.model.ValueFactory;

/**
 * Backs the two display literals and forUser on one subject of the backing model.
 */
public class OntologyPreferencesImpl extends ThingImpl implements OntologyPreferences, PlatformConfig_Thing,
        Preferences, Thing {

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
    public OntologyPreferencesImpl(Resource subjectIri, Model backingModel, ValueFactory valueFactory, ValueConverterRegistry valueConverterRegistry) {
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
    public OntologyPreferencesImpl(String subjectIriStr, Model backingModel, ValueFactory valueFactory, ValueConverterRegistry valueConversionRegistry) {
        super(subjectIriStr, backingModel, valueFactory, valueConversionRegistry);
    }

    /**
     * Empty without a stored value. Otherwise the registry converts the value to a Literal.
     */
    @Override
    public Optional<Literal> getTreeItemDisplay() throws OrmException {
        Optional<Value> optionalValue = getProperty(valueFactory.createIRI(OntologyPreferences.treeItemDisplay_IRI));
        if (optionalValue.isPresent()) {
            return Optional.of(valueConverterRegistry.convertValue(optionalValue.get(), this, Literal.class));
        } else {
            return Optional.empty();
        }
    }

    /**
     * The registry converts the Literal before it is stored under treeItemDisplay_IRI.
     */
    @Override
    public void setTreeItemDisplay(Literal value) throws OrmException {
	    setProperty(valueConverterRegistry.convertType(value, this), valueFactory.createIRI(OntologyPreferences.treeItemDisplay_IRI));
    }

    @Override
    public boolean clearTreeItemDisplay() {
        return clearProperty(valueFactory.createIRI(OntologyPreferences.treeItemDisplay_IRI));
    }

    /**
     * Same handling as getTreeItemDisplay, under dropDownTooltipDisplay_IRI.
     */
    @Override
    public Optional<Literal> getDropDownTooltipDisplay() throws OrmException {
        Optional<Value> optionalValue = getProperty(valueFactory.createIRI(OntologyPreferences.dropDownTooltipDisplay_IRI));
        if (optionalValue.isPresent()) {
            return Optional.of(valueConverterRegistry.convertValue(optionalValue.get(), this, Literal.class));
        } else {
            return Optional.empty();
        }
    }

    /**
     * Same as setTreeItemDisplay, but writes dropDownTooltipDisplay_IRI.
     */
    @Override
    public void setDropDownTooltipDisplay(Literal value) throws OrmException {
	    setProperty(valueConverterRegistry.convertType(value, this), valueFactory.createIRI(OntologyPreferences.dropDownTooltipDisplay_IRI));
    }

    @Override
    public boolean clearDropDownTooltipDisplay() {
        return clearProperty(valueFactory.createIRI(OntologyPreferences.dropDownTooltipDisplay_IRI));
    }

    /**
     * Same forUser handling as the other implementations. It is empty when no value is stored.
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
     * Returns the forUser node as a Resource rather than building a User.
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

    @Override
    public void setForUser(User user) throws OrmException {
	    setProperty(valueConverterRegistry.convertType(user, this), valueFactory.createIRI(PlatformConfig_Thing.forUser_IRI));
    }

    @Override
    public boolean clearForUser() {
        return clearProperty(valueFactory.createIRI(PlatformConfig_Thing.forUser_IRI));
    }
}

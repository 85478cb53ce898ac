/*
 * Checks the four config types against one wired example and a fresh LinkedHashModel: which
 * rdf:type statements createNew writes, that getExisting matches only the exact type, how the
 * forUser, application, stateResource and display properties read, write and clear, and how
 * conversion fails on a literal. JUnit builds a new instance for each test method, so every test
 * starts with an empty model and its own factories and registry.
 */
package com.fentalix.platform.config.api.ontologies.platformconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentalix.jaas.api.ontologies.usermanagement.User;
import com.fentalix.rdf.orm.OrmException;
import com.fentalix.rdf.orm.OrmFactory;
import com.fentalix.rdf.orm.Thing;
import com.fentalix.rdf.orm.conversion.ValueConverter;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.eclipse.rdf4j.model.IRI;
import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Value;
import org.eclipse.rdf4j.model.ValueFactory;
import org.eclipse.rdf4j.model.impl.LinkedHashModel;
import org.eclipse.rdf4j.model.vocabulary.OWL;
import org.eclipse.rdf4j.model.vocabulary.RDF;
import org.junit.jupiter.api.Test;

class PlatformConfigTest {

    /**
     * The ontology's own namespace, used here to build the State class IRI that the
     * ApplicationState type check expects.
     */
    private static final String NS = "http://fentalix.com/ontologies/platform/config#";

    private final PlatformConfigExample wired = new PlatformConfigExample();
    private final ValueFactory vf = wired.vf;
    private final Model model = new LinkedHashModel();

    /**
     * Test subjects live in a separate namespace, so they never coincide with an ontology term.
     */
    private IRI iri(String name) {
        return vf.createIRI("http://example.com/test#" + name);
    }

    /**
     * Collects the objects of every rdf:type statement on the subject as a set, so assertions
     * ignore order but fail on any extra type.
     */
    private Set<Value> typesOf(IRI subject) {
        return model.filter(subject, RDF.TYPE, null).objects();
    }

    /**
     * Creates one instance of each type on fixed subjects and returns them through their common
     * interface, so the forUser tests can drive all four the same way.
     */
    private List<PlatformConfig_Thing> createOneOfEach() {
        return List.of(wired.applicationFactory.createNew(iri("app"), model),
                wired.applicationStateFactory.createNew(iri("state"), model),
                wired.preferencesFactory.createNew(iri("prefs"), model),
                wired.ontologyPreferencesFactory.createNew(iri("ontPrefs"), model));
    }

    @Test
    void createNewWritesTypeAndParentsAndWorksOnTheSameModel() {
        for (Thing thing : createOneOfEach()) {
            // The wrapper must work on the very model it was given, or later writes would not show
            // up in that model.
            assertSame(model, thing.getModel());
        }
        assertEquals(Set.of(vf.createIRI(Application.TYPE), OWL.THING), typesOf(iri("app")));
        // An ApplicationState also gets the State class and owl:Thing, and an OntologyPreferences
        // also gets the Preferences type.
        assertEquals(Set.of(vf.createIRI(ApplicationState.TYPE), vf.createIRI(NS + "State"), OWL.THING), typesOf(iri("state")));
        assertEquals(Set.of(vf.createIRI(Preferences.TYPE), OWL.THING), typesOf(iri("prefs")));
        assertEquals(Set.of(vf.createIRI(OntologyPreferences.TYPE), vf.createIRI(Preferences.TYPE), OWL.THING), typesOf(iri("ontPrefs")));
    }

    @Test
    void getExistingFindsOnlyTheExactType() {
        wired.applicationFactory.createNew(iri("app"), model);
        wired.applicationStateFactory.createNew(iri("state"), model);
        wired.ontologyPreferencesFactory.createNew(iri("ontPrefs"), model);
        // onlyState carries only the State type, written by hand, so it lacks the ApplicationState
        // type that the lookup at the end requires.
        model.add(iri("onlyState"), RDF.TYPE, vf.createIRI(NS + "State"));
        wired.preferencesFactory.createNew(iri("onlyPrefs"), model);

        assertInstanceOf(ApplicationImpl.class, wired.applicationFactory.getExisting(iri("app"), model).orElseThrow());
        ApplicationState found = wired.applicationStateFactory.getExisting(iri("state"), model).orElseThrow();
        assertInstanceOf(ApplicationStateImpl.class, found);
        // A found wrapper must write to the same model; the add returns true because a is not
        // stored yet.
        assertTrue(found.addStateResource(iri("a")));
        assertInstanceOf(OntologyPreferencesImpl.class, wired.ontologyPreferencesFactory.getExisting(iri("ontPrefs"), model).orElseThrow());
        assertInstanceOf(PreferencesImpl.class, wired.preferencesFactory.getExisting(iri("onlyPrefs"), model).orElseThrow());

        // Each case misses the exact type: State but not ApplicationState, Preferences but not
        // OntologyPreferences, ApplicationState but not Application, and no type at all.
        assertFalse(wired.applicationStateFactory.getExisting(iri("onlyState"), model).isPresent());
        assertFalse(wired.ontologyPreferencesFactory.getExisting(iri("onlyPrefs"), model).isPresent());
        assertFalse(wired.applicationFactory.getExisting(iri("state"), model).isPresent());
        assertFalse(wired.preferencesFactory.getExisting(iri("untyped"), model).isPresent());
    }

    @Test
    void forUserLinksEachTypeToItsUser() {
        User user = wired.userFactory.createNew(iri("alice"), model);
        for (PlatformConfig_Thing thing : createOneOfEach()) {
            assertFalse(thing.getForUser().isPresent());
            // Clearing before anything is set returns false, which checks the empty case before
            // the set that follows.
            assertFalse(thing.clearForUser());
            thing.setForUser(user);
            // getForUser builds a User through the UserFactory registered in the registry, while
            // getForUser_resource gives the stored IRI as it is.
            assertEquals(iri("alice"), thing.getForUser().orElseThrow().getResource());
            assertEquals(Optional.of(iri("alice")), thing.getForUser_resource());
            assertTrue(thing.clearForUser());
            assertFalse(thing.getForUser_resource().isPresent());
        }
    }

    @Test
    void aLiteralUnderForUserGivesOrmException() {
        for (PlatformConfig_Thing thing : createOneOfEach()) {
            model.add(thing.getResource(), vf.createIRI(PlatformConfig_Thing.forUser_IRI), vf.createLiteral("alice"));
            // With a literal stored, getForUser reaches UserFactory's convertToType, which rejects
            // anything that is not a Resource; getForUser_resource fails instead because a literal
            // is not a Resource and no converter is registered for Resource.
            assertThrows(OrmException.class, thing::getForUser);
            assertThrows(OrmException.class, thing::getForUser_resource);
        }
    }

    @Test
    void applicationStateLinksToItsApplication() {
        Application app = wired.applicationFactory.createNew(iri("app"), model);
        ApplicationState state = wired.applicationStateFactory.createNew(iri("state"), model);
        assertFalse(state.clearApplication());

        state.setApplication(app);
        assertEquals(iri("app"), state.getApplication().orElseThrow().getResource());
        assertEquals(Optional.of(iri("app")), state.getApplication_resource());

        // This removes only the statements whose subject is app, including its type; the link from
        // state to app stays in the model.
        model.remove(iri("app"), null, null);
        // Once its target has lost its type, the typed getter gives empty, while the raw link is
        // still returned as a Resource.
        assertFalse(state.getApplication().isPresent());
        assertEquals(Optional.of(iri("app")), state.getApplication_resource());

        assertTrue(state.clearApplication());
        assertFalse(state.getApplication_resource().isPresent());
    }

    @Test
    void stateResourcesAreKeptAsASet() {
        ApplicationState state = wired.applicationStateFactory.createNew(iri("state"), model);
        assertFalse(state.clearStateResource());
        // Set semantics traced: adding a gives true, adding a again gives false, adding b gives
        // true, removing a gives true, removing it again gives false, which leaves only b.
        assertTrue(state.addStateResource(iri("a")));
        assertFalse(state.addStateResource(iri("a")));
        assertTrue(state.addStateResource(iri("b")));
        assertTrue(state.removeStateResource(iri("a")));
        assertFalse(state.removeStateResource(iri("a")));
        assertEquals(Set.of(iri("b")), state.getStateResource());

        state.setStateResource(Set.of(iri("c"), iri("d")));
        assertEquals(Set.of(iri("c"), iri("d")), state.getStateResource());
        assertTrue(state.clearStateResource());
        // After a clear the getter gives an empty set rather than null.
        assertEquals(Set.of(), state.getStateResource());
    }

    @Test
    void displaySettingsAreKeptAsLiteralsUnderTheirOwnIris() {
        OntologyPreferences prefs = wired.ontologyPreferencesFactory.createNew(iri("ontPrefs"), model);
        assertFalse(prefs.clearTreeItemDisplay());
        assertFalse(prefs.clearDropDownTooltipDisplay());

        prefs.setTreeItemDisplay(vf.createLiteral("label"));
        // The second set replaces the first, so the getter sees only "iri" rather than two
        // competing values.
        prefs.setTreeItemDisplay(vf.createLiteral("iri"));
        prefs.setDropDownTooltipDisplay(vf.createLiteral(true));
        assertEquals(Optional.of(vf.createLiteral("iri")), prefs.getTreeItemDisplay());
        assertEquals(Optional.of(vf.createLiteral(true)), prefs.getDropDownTooltipDisplay());
        // Checks the raw statement, so the literal is stored unchanged under its own IRI.
        assertTrue(model.contains(iri("ontPrefs"), vf.createIRI(OntologyPreferences.dropDownTooltipDisplay_IRI), vf.createLiteral(true)));

        assertTrue(prefs.clearTreeItemDisplay());
        assertFalse(prefs.getTreeItemDisplay().isPresent());
        // Clearing one setting leaves the other in place.
        assertTrue(prefs.getDropDownTooltipDisplay().isPresent());
        assertTrue(prefs.clearDropDownTooltipDisplay());
    }

    @Test
    void eachFactoryServesAsOrmFactoryAndValueConverter() {
        List<OrmFactory<?>> factories = List.of(wired.applicationFactory, wired.applicationStateFactory,
                wired.preferencesFactory, wired.ontologyPreferencesFactory);
        for (OrmFactory<?> factory : factories) {
            Thing created = factory.createNew(iri("x"), model);
            ValueConverter<?> converter = (ValueConverter<?>) factory;
            // The IRI is not yet an instance of the wanted type, so the registry must pass it to
            // that factory's converter, which builds the impl class.
            assertInstanceOf(converter.getType(), wired.registry.convertValue(iri("x"), created, converter.getType()));
            // A literal cannot name a subject, so each converter refuses it with OrmException.
            assertThrows(OrmException.class, () -> converter.convertToType(vf.createLiteral("x"), created));
        }
    }
}

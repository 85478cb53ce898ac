/*
 * Wires the mapping by hand as a container would, then runs one walk through it on a fresh
 * in-memory model and prints each result. The constructor gives every factory the one shared
 * ValueFactory and registry and registers the factory as the registry's converter for its type, so
 * it must run before any createNew or lookup. main links an Application and an ApplicationState to
 * a User, edits the state's resource set, stores display literals on OntologyPreferences, finds
 * the state again by its type, and dumps every statement of the model.
 */
package com.fentalix.platform.config.api.ontologies.platformconfig;

import com.fentalix.jaas.api.ontologies.usermanagement.User;
import com.fentalix.jaas.api.ontologies.usermanagement.UserFactory;
import com.fentalix.rdf.orm.AbstractOrmFactory;
import com.fentalix.rdf.orm.conversion.ValueConverterRegistry;

import java.util.List;
import java.util.Set;

import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.ValueFactory;
import org.eclipse.rdf4j.model.impl.LinkedHashModel;
import org.eclipse.rdf4j.model.impl.SimpleValueFactory;

/**
 * Does the OSGi container's part by hand: creates the factories and the registry, hands each
 * factory the ValueFactory and the registry, and registers each as the registry's converter.
 * Then uses the mapping on a fresh model.
 */
public class PlatformConfigExample {

    final ValueFactory vf = SimpleValueFactory.getInstance();
    /**
     * One registry is shared by all five factories, so a getForUser call on any config type finds
     * the UserFactory in it by the User class; without that entry the lookup throws OrmException.
     */
    final ValueConverterRegistry registry = new ValueConverterRegistry();
    final ApplicationFactory applicationFactory = new ApplicationFactory();
    final ApplicationStateFactory applicationStateFactory = new ApplicationStateFactory();
    final PreferencesFactory preferencesFactory = new PreferencesFactory();
    final OntologyPreferencesFactory ontologyPreferencesFactory = new OntologyPreferencesFactory();
    final UserFactory userFactory = new UserFactory();

    PlatformConfigExample() {
        for (AbstractOrmFactory<?> factory : List.of(applicationFactory, applicationStateFactory, preferencesFactory,
                ontologyPreferencesFactory, userFactory)) {
            // The ValueFactory and the registry must be set before anything is created, because
            // build hands both to each impl's constructor and UserFactory's getTypeIRI needs the
            // ValueFactory.
            factory.setValueFactory(vf);
            factory.setValueConverterRegistry(registry);
            // Converters are keyed by getType(), so a second factory for the same type would
            // replace the first.
            registry.registerValueConverter(factory);
        }
    }

    public static void main(String[] args) {
        PlatformConfigExample example = new PlatformConfigExample();
        ValueFactory vf = example.vf;
        String ns = "http://example.com/config#";
        Model model = new LinkedHashModel();

        // createNew writes the User type and owl:Thing on alice, which is what a later typed
        // lookup of this subject depends on.
        User alice = example.userFactory.createNew(vf.createIRI(ns + "alice"), model);
        Application editor = example.applicationFactory.createNew(vf.createIRI(ns + "editor"), model);
        editor.setForUser(alice);
        // The stored value is an IRI and so already a Resource, which the registry returns as it
        // is; orElse(null) prints null if no link were set.
        System.out.println("Application " + editor.getResource() + " forUser " + editor.getForUser_resource().orElse(null));

        ApplicationState state = example.applicationStateFactory.createNew(vf.createIRI(ns + "editorState"), model);
        state.setApplication(editor);
        state.setForUser(alice);
        // These three print true, true, then false: the second add of openTab finds that statement
        // already in the model.
        System.out.println("addStateResource openFile: " + state.addStateResource(vf.createIRI(ns + "openFile")));
        System.out.println("addStateResource openTab: " + state.addStateResource(vf.createIRI(ns + "openTab")));
        System.out.println("addStateResource openTab again: " + state.addStateResource(vf.createIRI(ns + "openTab")));
        System.out.println("removeStateResource openFile: " + state.removeStateResource(vf.createIRI(ns + "openFile")));
        // Replaces the whole set, so openTab stays, openPanel is added and nothing else remains.
        state.setStateResource(Set.of(vf.createIRI(ns + "openTab"), vf.createIRI(ns + "openPanel")));
        System.out.println("getStateResource: " + state.getStateResource());

        OntologyPreferences prefs = example.ontologyPreferencesFactory.createNew(vf.createIRI(ns + "alicePrefs"), model);
        prefs.setForUser(alice);
        prefs.setTreeItemDisplay(vf.createLiteral("label"));
        prefs.setDropDownTooltipDisplay(vf.createLiteral(true));
        System.out.println("treeItemDisplay: " + prefs.getTreeItemDisplay().orElse(null));
        System.out.println("dropDownTooltipDisplay: " + prefs.getDropDownTooltipDisplay().orElse(null));

        // Builds a new wrapper over the same subject, found only because createNew wrote the
        // ApplicationState type; orElseThrow throws if that type is missing.
        ApplicationState found = example.applicationStateFactory.getExisting(vf.createIRI(ns + "editorState"), model).orElseThrow();
        System.out.println("found ApplicationState " + found.getResource()
                + " application " + found.getApplication().map(Application::getResource).orElse(null)
                + " forUser " + found.getForUser().map(User::getResource).orElse(null));
        System.out.println("found as Preferences: " + example.preferencesFactory.getExisting(vf.createIRI(ns + "alicePrefs"), model).isPresent());
        // The first clear finds the true literal and prints true; the second finds nothing left
        // and prints false.
        System.out.println("clearDropDownTooltipDisplay: " + prefs.clearDropDownTooltipDisplay()
                + ", again: " + prefs.clearDropDownTooltipDisplay());

        System.out.println("Statements:");
        model.forEach(System.out::println);
    }
}

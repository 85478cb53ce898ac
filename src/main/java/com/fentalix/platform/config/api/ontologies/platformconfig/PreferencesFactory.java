package com.fentalix.platform.config.api.ontologies.platformconfig;

import com.fentalix.rdf.orm.AbstractOrmFactory;
import com.fentalix.rdf.orm.OrmFactory;
import com.fentalix.rdf.orm.conversion.ValueConverter;
import com.fentalix.rdf.orm.conversion.ValueConverterRegistry;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.eclipse.rdf4j.model.IRI;
import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Resource;
import org.eclipse.rdf4j.model.ValueFactory;
import org.eclipse.rdf4j.model.vocabulary.RDF;
import org.osgi.service.component.annotations.Component;

/**
 * Publishes an OSGi component that maps RDF resources typed as Preferences to PreferencesImpl
 * objects, serving as an ORM factory and a value converter. getExisting checks the model for the
 * exact rdf:type Preferences triple and builds a wrapper only when that triple is present.
 */
@Component(immediate = true, service = { OrmFactory.class, ValueConverter.class, PreferencesFactory.class })
public class PreferencesFactory extends AbstractOrmFactory<Preferences> {

    public PreferencesFactory() {
        super(Preferences.class, PreferencesImpl.class);
    }

    @Override
    public Optional<Preferences> getExisting(Resource instanceResource, Model model, ValueFactory vf, ValueConverterRegistry vcr) {
        // The match is exact, so a resource typed only as OntologyPreferences is not found here
        // unless it also carries the Preferences type triple.
        final Model typeFilteredModel = model.filter(instanceResource, RDF.TYPE, getTypeIRI());
        return typeFilteredModel.isEmpty() ? Optional.empty() : Optional.of(new PreferencesImpl(instanceResource, model, vf, vcr));
    }

    @Override
    public IRI getTypeIRI() {
        return valueFactory.createIRI(Preferences.TYPE);
    }

    @Override
    public Set<IRI> getParentTypeIRIs() {
        Set<IRI> parentIris = new HashSet<>();
        // owl:Thing is the only parent declared, and OntologyPreferencesFactory in turn lists this
        // type as a parent.
        parentIris.add(valueFactory.createIRI("http://www.w3.org/2002/07/owl#Thing"));
        return parentIris;
    }
}

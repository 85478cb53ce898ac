/*
 * Publishes an OSGi component that maps RDF resources typed as ApplicationState to
 * ApplicationStateImpl objects, serving as an ORM factory and a value converter. getExisting
 * requires an exact rdf:type ApplicationState triple in the given model before wrapping the
 * resource. The parent type set declares both owl:Thing and the State class.
 */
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

@Component(immediate = true, service = { OrmFactory.class, ValueConverter.class, ApplicationStateFactory.class })
public class ApplicationStateFactory extends AbstractOrmFactory<ApplicationState> {

    public ApplicationStateFactory() {
        super(ApplicationState.class, ApplicationStateImpl.class);
    }

    @Override
    public Optional<ApplicationState> getExisting(Resource instanceResource, Model model, ValueFactory vf, ValueConverterRegistry vcr) {
        // An exact triple match is required, so a resource typed only as State is not returned
        // here.
        final Model typeFilteredModel = model.filter(instanceResource, RDF.TYPE, getTypeIRI());
        // The wrapper is backed by the full model, so its getApplication check can see whether the
        // linked Application is described there.
        return typeFilteredModel.isEmpty() ? Optional.empty() : Optional.of(new ApplicationStateImpl(instanceResource, model, vf, vcr));
    }

    @Override
    public IRI getTypeIRI() {
        return valueFactory.createIRI(ApplicationState.TYPE);
    }

    @Override
    public Set<IRI> getParentTypeIRIs() {
        Set<IRI> parentIris = new HashSet<>();
        parentIris.add(valueFactory.createIRI("http://www.w3.org/2002/07/owl#Thing"));
	// This IRI is the same string as the State class, so ApplicationState instances count as State
	// instances for the inherited stateResource values.
	parentIris.add(valueFactory.createIRI("http://fentalix.com/ontologies/platform/config#State"));
        return parentIris;
    }
}

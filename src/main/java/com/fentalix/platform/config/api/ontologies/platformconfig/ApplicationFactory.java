/*
 * Publishes an OSGi component that maps RDF resources typed as Application to ApplicationImpl
 * objects, serving as an ORM factory and a value converter. getExisting looks for the resource's
 * rdf:type triple matching getTypeIRI and builds a wrapper only when that triple is present.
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

@Component(immediate = true, service = { OrmFactory.class, ValueConverter.class, ApplicationFactory.class })
public class ApplicationFactory extends AbstractOrmFactory<Application> {

    public ApplicationFactory() {
        super(Application.class, ApplicationImpl.class);
    }

    @Override
    public Optional<Application> getExisting(Resource instanceResource, Model model, ValueFactory vf, ValueConverterRegistry vcr) {
        // The filter matches one exact triple, so an untyped resource, or one typed only with
        // another class IRI, gives an empty Optional.
        final Model typeFilteredModel = model.filter(instanceResource, RDF.TYPE, getTypeIRI());
        // The wrapper receives the full model passed in, not typeFilteredModel, so its property
        // accessors work on every statement about the resource.
        return typeFilteredModel.isEmpty() ? Optional.empty() : Optional.of(new ApplicationImpl(instanceResource, model, vf, vcr));
    }

    @Override
    public IRI getTypeIRI() {
        return valueFactory.createIRI(Application.TYPE);
    }

    @Override
    public Set<IRI> getParentTypeIRIs() {
        Set<IRI> parentIris = new HashSet<>();
        // owl:Thing is the only parent type declared for Application.
        parentIris.add(valueFactory.createIRI("http://www.w3.org/2002/07/owl#Thing"));
        return parentIris;
    }
}

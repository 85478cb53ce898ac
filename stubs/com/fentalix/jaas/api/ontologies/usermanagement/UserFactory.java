/*
 * Stand-in for the User factory of the platform's user-management module, which is not served
 * anywhere. Registered with the ValueConverterRegistry so that a forUser node becomes a User.
 */
package com.fentalix.jaas.api.ontologies.usermanagement;

import com.fentalix.rdf.orm.AbstractOrmFactory;
import com.fentalix.rdf.orm.conversion.ValueConverterRegistry;

import java.util.Optional;
import java.util.Set;

import org.eclipse.rdf4j.model.IRI;
import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Resource;
import org.eclipse.rdf4j.model.ValueFactory;
import org.eclipse.rdf4j.model.vocabulary.OWL;
import org.eclipse.rdf4j.model.vocabulary.RDF;

/**
 * Creates, finds and converts Users.
 */
public class UserFactory extends AbstractOrmFactory<User> {

    public UserFactory() {
        super(User.class, UserImpl.class);
    }

    @Override
    public Optional<User> getExisting(Resource instanceResource, Model model, ValueFactory vf, ValueConverterRegistry vcr) {
        return model.contains(instanceResource, RDF.TYPE, getTypeIRI()) ? Optional.of(new UserImpl(instanceResource, model, vf, vcr)) : Optional.empty();
    }

    @Override
    public IRI getTypeIRI() {
        return valueFactory.createIRI(User.TYPE);
    }

    @Override
    public Set<IRI> getParentTypeIRIs() {
        return Set.of(OWL.THING);
    }
}

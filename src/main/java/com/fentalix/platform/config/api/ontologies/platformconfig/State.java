package com.fentalix.platform.config.api.ontologies.platformconfig;

import com.fentalix.rdf.orm.OrmException;

import java.util.Optional;
import java.util.Set;

import org.eclipse.rdf4j.model.Resource;

/**
 * RDF class http://fentalix.com/ontologies/platform/config#State: a set of state resources kept
 * under stateResource.
 */
public interface State extends PlatformConfig_Thing {

    // Object Properties

    /**
     * True when the model changed, false when the value was already stored.
     */
    boolean addStateResource(Resource value) throws OrmException;

    /**
     * True when the model changed, false when the value was not stored.
     */
    boolean removeStateResource(Resource value) throws OrmException;

    Set<Resource> getStateResource() throws OrmException;

    /**
     * Replaces the whole set.
     */
    void setStateResource(Set<Resource> value) throws OrmException;

    boolean clearStateResource();
}

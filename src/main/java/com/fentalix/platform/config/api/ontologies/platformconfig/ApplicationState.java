/*
 * Describes a State subtype that points to one Application through the application property and
 * also carries the inherited forUser link.
 */
package com.fentalix.platform.config.api.ontologies.platformconfig;

import com.fentalix.rdf.orm.OrmException;

import java.util.Optional;

import org.eclipse.rdf4j.model.Resource;

public interface ApplicationState extends PlatformConfig_Thing, State {

    String TYPE = "http://fentalix.com/ontologies/platform/config#ApplicationState";

    // Object Properties

    /* http://fentalix.com/ontologies/platform/config#application */
    String application_IRI = "http://fentalix.com/ontologies/platform/config#application";

    /**
     * The implementation returns empty unless the linked resource is also a subject in the backing
     * model, while getApplication_resource returns the raw link whenever one exists.
     */
    Optional<Application> getApplication() throws OrmException;

    Optional<Resource> getApplication_resource() throws OrmException;

    void setApplication(Application application) throws OrmException;

    boolean clearApplication();


    // Class default implementation
    Class<? extends ApplicationState> DEFAULT_IMPL = ApplicationStateImpl.class;
}

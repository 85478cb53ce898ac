/*
 * Names the RDF class IRI for application records and binds ApplicationImpl as their default
 * implementation.
 */
package com.fentalix.platform.config.api.ontologies.platformconfig;

public interface Application extends PlatformConfig_Thing {

    String TYPE = "http://fentalix.com/ontologies/platform/config#Application";

    // Class default implementation
    Class<? extends Application> DEFAULT_IMPL = ApplicationImpl.class;
}

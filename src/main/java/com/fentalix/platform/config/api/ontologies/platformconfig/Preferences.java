/*
 * Names the Preferences class IRI and binds PreferencesImpl as its default implementation.
 */
package com.fentalix.platform.config.api.ontologies.platformconfig;

public interface Preferences extends PlatformConfig_Thing {

    String TYPE = "http://fentalix.com/ontologies/platform/config#Preferences";

    // Class default implementation
    Class<? extends Preferences> DEFAULT_IMPL = PreferencesImpl.class;
}

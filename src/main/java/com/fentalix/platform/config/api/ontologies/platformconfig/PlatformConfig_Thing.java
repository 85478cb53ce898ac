/*
 * Declares the forUser link shared by every type in this package, with typed and raw-resource
 * getters plus set and clear.
 */
package com.fentalix.platform.config.api.ontologies.platformconfig;

import com.fentalix.jaas.api.ontologies.usermanagement.User;
import com.fentalix.rdf.orm.OrmException;
import com.fentalix.rdf.orm.Thing;

import java.util.Optional;

import org.eclipse.rdf4j.model.Resource;

public interface PlatformConfig_Thing extends Thing {

    // Object Properties

    /* http://fentalix.com/ontologies/platform/config#forUser */
    String forUser_IRI = "http://fentalix.com/ontologies/platform/config#forUser";

    /**
     * Implementations convert the linked value into a User object, while getForUser_resource
     * returns the linked Resource without building a User.
     */
    Optional<User> getForUser() throws OrmException;

    Optional<Resource> getForUser_resource() throws OrmException;

    void setForUser(User user) throws OrmException;

    boolean clearForUser();
}

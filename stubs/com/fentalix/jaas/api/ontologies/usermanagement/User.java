/*
 * Stand-in for the User type of the platform's user-management module, which is not served
 * anywhere. It carries only what this project needs: the type IRI.
 */
package com.fentalix.jaas.api.ontologies.usermanagement;

import com.fentalix.rdf.orm.Thing;

/**
 * The user that a forUser link points at.
 */
public interface User extends Thing {

    String TYPE = "http://fentalix.com/ontologies/usermanagement#User";
}

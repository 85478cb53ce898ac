/*
 * Stand-in for the platform's mapping layer (com.fentalix.rdf.orm), which is not served anywhere.
 * Only the members that this project calls.
 */
package com.fentalix.rdf.orm;

import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Resource;

/**
 * An object view of one subject in a backing Model.
 */
public interface Thing {

    Resource getResource();

    Model getModel();
}

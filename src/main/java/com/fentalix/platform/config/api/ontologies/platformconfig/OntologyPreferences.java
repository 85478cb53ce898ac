/*
 * Describes a Preferences subtype holding two single-valued display settings, treeItemDisplay and
 * dropDownTooltipDisplay, each kept as an RDF Literal. Every setting has a get, set and clear
 * method keyed by its own property IRI constant.
 */
package com.fentalix.platform.config.api.ontologies.platformconfig;

import com.fentalix.rdf.orm.OrmException;

import java.util.Optional;

import org.eclipse.rdf4j.model.Literal;

public interface OntologyPreferences extends PlatformConfig_Thing, Preferences {

    String TYPE = "http://fentalix.com/ontologies/platform/config#OntologyPreferences";

    // Data Properties

    /* http://fentalix.com/ontologies/platform/config#treeItemDisplay */
    String treeItemDisplay_IRI = "http://fentalix.com/ontologies/platform/config#treeItemDisplay";

    /**
     * Returns the stored Literal without converting it to a Java value, so callers read its label
     * or datatype themselves.
     */
    Optional<Literal> getTreeItemDisplay() throws OrmException;

    void setTreeItemDisplay(Literal value) throws OrmException;

    /**
     * The returned boolean is passed straight through from the inherited clearProperty call.
     */
    boolean clearTreeItemDisplay();

    /* http://fentalix.com/ontologies/platform/config#dropDownTooltipDisplay */
    String dropDownTooltipDisplay_IRI = "http://fentalix.com/ontologies/platform/config#dropDownTooltipDisplay";

    Optional<Literal> getDropDownTooltipDisplay() throws OrmException;

    void setDropDownTooltipDisplay(Literal value) throws OrmException;

    boolean clearDropDownTooltipDisplay();


    // Class default implementation
    Class<? extends OntologyPreferences> DEFAULT_IMPL = OntologyPreferencesImpl.class;
}

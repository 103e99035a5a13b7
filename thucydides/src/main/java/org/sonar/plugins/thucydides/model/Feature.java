/*
 * A model type that adds nothing to its base class, so all its state and behaviour come from
 * AbstractThucydidesBaseObject.
 */
package org.sonar.plugins.thucydides.model;

public class Feature extends AbstractThucydidesBaseObject {
}

/*
 * A model type with no members of its own, behaving exactly like AbstractThucydidesBaseObject.
 */
package org.sonar.plugins.thucydides.model;

public class Issue extends AbstractThucydidesBaseObject {
}

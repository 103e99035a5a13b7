/*
 * Declares a language keyed "groovy" whose source files carry the "groovy" suffix.
 */
package org.sonar.plugins.groovyimporter;

import org.sonar.api.resources.AbstractLanguage;

public class Groovy extends AbstractLanguage {

  public Groovy() {
    super("groovy");
  }

  public String[] getFileSuffixes() {
    return new String[] { "groovy" };
  }
}

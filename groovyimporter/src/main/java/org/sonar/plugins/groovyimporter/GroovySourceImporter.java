/*
 * Imports Groovy source files for any project, using the suffixes of the Groovy language it is
 * given.
 */
package org.sonar.plugins.groovyimporter;

import org.sonar.api.batch.AbstractSourceImporter;
import org.sonar.api.resources.Project;

public class GroovySourceImporter extends AbstractSourceImporter {

  /**
   * The Groovy instance comes from the container, since the plugin registers both classes.
   */
  public GroovySourceImporter(Groovy groovy) {
    super(groovy);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }

  public boolean shouldExecuteOnProject(Project project) {
    // This importer can execute on any project
    return true;
  }

}

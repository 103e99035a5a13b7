/*
 * Registers one extension class, MavenProjectBuilder, as this Sonar plugin's only extension.
 */
package org.sonar.plugins.batch.maven;

import java.util.Arrays;
import java.util.List;

import org.sonar.api.SonarPlugin;

public class MavenBatchPlugin extends SonarPlugin {

  public List getExtensions() {
    return Arrays.asList(MavenProjectBuilder.class);
  }
}

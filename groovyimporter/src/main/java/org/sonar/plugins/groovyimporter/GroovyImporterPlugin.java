/*
 * Lists the Groovy language and its source importer as this plugin's extensions, so both are
 * registered together.
 */
package org.sonar.plugins.groovyimporter;

import com.google.common.collect.Lists;

import java.util.List;

import org.sonar.api.SonarPlugin;

public class GroovyImporterPlugin extends SonarPlugin {
  public List getExtensions() {
    return Lists.newArrayList(Groovy.class, GroovySourceImporter.class);
  }
}

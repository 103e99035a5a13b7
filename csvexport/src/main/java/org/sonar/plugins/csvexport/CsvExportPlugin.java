/*
 * Registers the CSV export web service and page classes with the Sonar platform as plugin
 * extensions.
 */
package org.sonar.plugins.csvexport;

import java.util.Arrays;
import java.util.List;

import org.sonar.api.SonarPlugin;

public class CsvExportPlugin extends SonarPlugin {

  public List getExtensions() {
    return Arrays.asList(
        CsvExportWebService.class,
        CsvExportPage.class
        );
  }
}

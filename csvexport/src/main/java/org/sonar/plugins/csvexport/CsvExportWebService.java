/*
 * Declares a Rails web service for the plugin, backed by a Ruby controller template rather than
 * Java logic.
 */
package org.sonar.plugins.csvexport;

import org.sonar.api.web.AbstractRubyTemplate;
import org.sonar.api.web.RubyRailsWebservice;

public final class CsvExportWebService extends AbstractRubyTemplate implements RubyRailsWebservice {

  public String getTemplatePath() {
    return "/csvexport/csv_export_controller.rb";
  }

  public String getId() {
    return "CsvExportWebService";
  }
}

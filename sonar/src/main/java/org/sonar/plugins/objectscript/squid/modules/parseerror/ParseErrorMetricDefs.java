/*
 * Declares the two metric keys, PARSING and OTHER, each named by its own constant name.
 */
package org.sonar.plugins.objectscript.squid.modules.parseerror;

import org.sonar.plugins.objectscript.api.metrics.BaseMetricDef;

public enum ParseErrorMetricDefs implements BaseMetricDef {
  PARSING, OTHER;

  @Override
  public String getName() {
    return name();
  }
}

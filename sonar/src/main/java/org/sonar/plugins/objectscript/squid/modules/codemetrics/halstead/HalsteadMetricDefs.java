/*
 * Names the four Halstead measures stored per file and per project, using each constant's own name
 * as the metric name.
 */
package org.sonar.plugins.objectscript.squid.modules.codemetrics.halstead;

import org.sonar.plugins.objectscript.api.metrics.BaseMetricDef;

public enum HalsteadMetricDefs implements BaseMetricDef {

  TOTAL_OPERANDS,
  DISTINCT_OPERANDS,
  TOTAL_OPERATORS,
  DISTINCT_OPERATORS;

  @Override
  public String getName() {
    return name();
  }
}

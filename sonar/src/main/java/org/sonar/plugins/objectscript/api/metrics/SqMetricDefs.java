/*
 * Metrics that use the BaseMetricDef defaults; each is named by its constant, such as
 * LINES_OF_CODE.
 */
package org.sonar.plugins.objectscript.api.metrics;

public enum SqMetricDefs implements BaseMetricDef {
  COMPLEXITY,
  STATEMENTS,
  LINES_OF_CODE,
  CLASSES,
  COMMENT_LINES,
  FUNCTIONS,
  COMPLEXITY_IN_CLASSES,
  COMPLEXITY_IN_FUNCTIONS;

  @Override
  public String getName() {
    return name();
  }
}

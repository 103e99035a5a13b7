/*
 * Single-instance metric named by its constant, INSTANCE.
 */
package org.sonar.plugins.objectscript.api.metrics;

public enum FilesMetric implements BaseMetricDef {
  INSTANCE;

  @Override
  public String getName() {
    return name();
  }
}

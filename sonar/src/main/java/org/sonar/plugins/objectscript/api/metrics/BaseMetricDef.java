/*
 * Metric defaults for metrics that only need a name: no calculated formula, and values are
 * aggregated up the source tree even where a unit already holds one.
 */
package org.sonar.plugins.objectscript.api.metrics;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.squidbridge.measures.CalculatedMetricFormula;
import org.sonar.squidbridge.measures.MetricDef;

@FunctionalInterface
@ParametersAreNonnullByDefault
public interface BaseMetricDef extends MetricDef {
  @Override
  default boolean isCalculatedMetric() {
    return false;
  }

  @Override
  default boolean aggregateIfThereIsAlreadyAValue() {
    return true;
  }

  @Override
  default boolean isThereAggregationFormula() {
    return true;
  }

  /**
   * Null matches isCalculatedMetric returning false.
   */
  @Nullable
  @Override
  default CalculatedMetricFormula getCalculatedMetricFormula() {
    return null;
  }
}

/*
 * Builds the core metrics module from the configuration: for every core metric constant it records
 * the definition, creates its visitor and maps the definition to its SonarQube metric.
 */
package org.sonar.plugins.objectscript.squid.modules.core;

import com.sonar.sslr.api.Grammar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sonar.api.config.Configuration;
import org.sonar.api.measures.Metric;
import org.sonar.plugins.objectscript.squid.SquidModule;
import org.sonar.squidbridge.SquidAstVisitor;
import org.sonar.squidbridge.measures.MetricDef;

public final class CoreMetricsModule implements SquidModule {

  private final List<MetricDef> metricDefs;

  private final List<SquidAstVisitor<Grammar>> visitors;

  private final Map<MetricDef, Metric<?>> metricMap;

  /**
   * The three collections are filled in enum declaration order, so the n-th definition and the
   * n-th visitor belong to the same constant; visitors are created once here.
   */
  public CoreMetricsModule(Configuration config) {
    metricDefs = new ArrayList<>();
    visitors = new ArrayList<>();
    metricMap = new HashMap<>();
    for (var core : CoreMetricDefs.values()) {
      var def = core.getMetricDef();
      metricDefs.add(def);
      visitors.add(core.getVisitor(config));
      metricMap.put(def, core.getMetric());
    }
  }

  /**
   * Getters return read-only views of the collections built in the constructor.
   */
  @Override
  public List<MetricDef> getMetricDefs() {
    return Collections.unmodifiableList(metricDefs);
  }

  @Override
  public List<SquidAstVisitor<Grammar>> getVisitors() {
    return Collections.unmodifiableList(visitors);
  }

  @Override
  public Map<MetricDef, Metric<?>> getMetricMap() {
    return Collections.unmodifiableMap(metricMap);
  }
}

package org.sonar.plugins.objectscript.squid.modules.core;

import com.sonar.sslr.api.Grammar;

import org.sonar.api.config.Configuration;
import org.sonar.api.measures.Metric;
import org.sonar.squidbridge.SquidAstVisitor;
import org.sonar.squidbridge.measures.MetricDef;

/**
 * Ties a squid metric definition to the Sonar metric it feeds and to the visitor that computes it.
 */
public interface CoreMetricDef {

  /**
   * @return The MetricsDef instance
   */
  MetricDef getMetricDef();

  /**
   * @return The Metric instance
   */
  Metric<?> getMetric();

  /**
   * @return The visitor functional instance
   */
  SquidAstVisitor<Grammar> getVisitor(Configuration config);
}

/*
 * Declares three integer error-count metrics in one shared domain and hands them to the platform
 * through getMetrics, as a single list built once in the static initializer.
 */
package org.sonar.plugins.objectscript.squid.modules.parseerror;

import java.util.List;

import org.sonar.api.measures.Metric;
import org.sonar.api.measures.Metrics;

import com.google.common.collect.ImmutableList;

/**
 * Three integer error counts in one domain. Direction -1 marks a lower count as better.
 */
public final class ParseErrorMetrics implements Metrics {
  private static final List<Metric> METRICS;
  public static final Metric<Integer> OTHER;
  /**
   * Its key is parse_err_lex, and the key, not the field name, is what identifies the metric to
   * the platform.
   */
  public static final Metric<Integer> PARSING;
  public static final Metric<Integer> ALL;
  private static final String DOMAIN = "Parsing failures";

  static {
    // METRICS is immutable and lists OTHER, PARSING, ALL in that order.
    ImmutableList.Builder<Metric> builder = ImmutableList.builder();
    OTHER=(new Metric.Builder("parse_err_other", "Other errors", Metric.ValueType.INT))
            .setDomain(DOMAIN).setDirection(Metric.DIRECTION_WORST).setQualitative(true).create();
    builder.add(OTHER);
    PARSING=(new Metric.Builder("parse_err_lex", "Parsing errors", Metric.ValueType.INT))
            .setDomain(DOMAIN).setDirection(Metric.DIRECTION_WORST).setQualitative(true).create();
    builder.add(PARSING);
    ALL=(new Metric.Builder("parse_err_all", "All errors", Metric.ValueType.INT))
            .setDomain(DOMAIN).setDirection(Metric.DIRECTION_WORST).setQualitative(true).create();
    builder.add(ALL);
    // Runs after all three metrics are created and added, so the list never holds a null entry.
    METRICS=builder.build();
  }

  @Override
  public List<Metric> getMetrics() {
    // Every call returns the same shared list, and Guava's ImmutableList throws on any attempt to
    // add or remove.
    return METRICS;
  }
}

package org.sonar.plugins.objectscript.squid.modules.codemetrics.halstead;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.sonar.api.measures.Metric;
import org.sonar.api.measures.Metrics;

/**
 * The Sonar side of the Halstead metrics: the four base counts that the scanner saves per file
 * (see {@link HalsteadMetricDefs}) and the eight measures that HalsteadComputer derives from them.
 * All metrics share one domain and use DIRECTION_WORST, so a higher value is worse.
 */
public final class HalsteadMetrics implements Metrics {

  private static final String DOMAIN = "Halstead";
  private static final List<Metric> METRICS;

  public static final Metric<Integer> TOTAL_OPERANDS;
  public static final Metric<Integer> DISTINCT_OPERANDS;
  public static final Metric<Integer> TOTAL_OPERATORS;
  public static final Metric<Integer> DISTINCT_OPERATORS;
  public static final Metric<Integer> VOCABULARY;
  public static final Metric<Integer> LENGTH;
  public static final Metric<Double> CALCULATED_LENGTH;
  public static final Metric<Double> VOLUME;
  public static final Metric<Double> DIFFICULTY;
  public static final Metric<Double> EFFORT;
  /** Minutes (effort / 1080), which the computer adds as a long: only a WORK_DUR metric takes one. */
  public static final Metric<Long> TIME;
  public static final Metric<Double> BUGS;

  static {
    final ImmutableList.Builder<Metric> builder = ImmutableList.builder();

    // The base counts are saved by the sensor as int values, so they must be INT.
    TOTAL_OPERANDS = metric(builder, "halstead_total_operands", "Total operands", Metric.ValueType.INT);
    DISTINCT_OPERANDS = metric(builder, "halstead_distinct_operands", "Distinct operands", Metric.ValueType.INT);
    TOTAL_OPERATORS = metric(builder, "halstead_total_operators", "Total operators", Metric.ValueType.INT);
    DISTINCT_OPERATORS = metric(builder, "halstead_distinct_operators", "Distinct operators", Metric.ValueType.INT);
    VOCABULARY = metric(builder, "halstead_vocabulary", "Halstead vocabulary", Metric.ValueType.INT);
    LENGTH = metric(builder, "halstead_length", "Halstead length", Metric.ValueType.INT);
    CALCULATED_LENGTH = metric(builder, "halstead_calculated_length", "Halstead calculated length",
      Metric.ValueType.FLOAT);
    VOLUME = metric(builder, "halstead_volume", "Halstead volume", Metric.ValueType.FLOAT);
    DIFFICULTY = metric(builder, "halstead_difficulty", "Halstead difficulty", Metric.ValueType.FLOAT);
    EFFORT = metric(builder, "halstead_effort", "Halstead effort", Metric.ValueType.FLOAT);
    TIME = metric(builder, "halstead_time", "Halstead time", Metric.ValueType.WORK_DUR);
    BUGS = metric(builder, "halstead_bugs", "Halstead bugs", Metric.ValueType.FLOAT);

    METRICS = builder.build();
  }

  private static <T extends java.io.Serializable> Metric<T> metric(ImmutableList.Builder<Metric> builder, String key,
    String name, Metric.ValueType type) {
    final Metric<T> metric = new Metric.Builder(key, name, type)
      .setDomain(DOMAIN)
      .setDirection(Metric.DIRECTION_WORST)
      .setQualitative(false)
      .create();
    builder.add(metric);
    return metric;
  }

  @Override
  public List<Metric> getMetrics() {
    return METRICS;
  }
}

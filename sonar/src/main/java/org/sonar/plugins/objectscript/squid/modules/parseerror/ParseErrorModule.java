/*
 * Bundles parse-error counting for the squid scan: one visitor that counts failures, the two
 * metric keys it counts under, and a map from each key to the metric it is reported as. The
 * constructor fills both collections once. The getters then hand out read-only views of them and
 * the same visitor instance on every call.
 */
package org.sonar.plugins.objectscript.squid.modules.parseerror;

import com.sonar.sslr.api.Grammar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sonar.api.measures.Metric;
import org.sonar.plugins.objectscript.squid.SquidModule;
import org.sonar.squidbridge.SquidAstVisitor;
import org.sonar.squidbridge.measures.MetricDef;

public final class ParseErrorModule implements SquidModule {
  private final List<MetricDef> metricDefs =new ArrayList<>();
  private final SquidAstVisitor<Grammar> visitor =new ParseErrorVisitor();
  private final Map<MetricDef, Metric<?>> metricMap =new HashMap<>();

  public ParseErrorModule() {
    Collections.addAll(metricDefs, ParseErrorMetricDefs.values());
    metricMap.put(ParseErrorMetricDefs.PARSING, ParseErrorMetrics.PARSING);
    metricMap.put(ParseErrorMetricDefs.OTHER, ParseErrorMetrics.OTHER);
  }

  @Override
  public List<MetricDef> getMetricDefs() { return Collections.unmodifiableList(metricDefs);}

  @Override
  public List<SquidAstVisitor<Grammar>> getVisitors() { return Collections.singletonList(visitor);}

  @Override
  public Map<MetricDef, Metric<?>> getMetricMap() { return Collections.unmodifiableMap(metricMap);}
}

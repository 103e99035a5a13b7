package org.sonar.plugins.objectscript.metadata;

import com.sonar.sslr.api.Grammar;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.sonar.api.measures.Metric;
import org.sonar.plugins.objectscript.squid.SquidModule;
import org.sonar.squidbridge.SquidAstVisitor;
import org.sonar.squidbridge.measures.MetricDef;

/**
 * The metadata module, which the sensor registers after the core modules and before the checks.
 * Nothing in the plug-in reads metadata yet, so it brings no metric and no visitor.
 */
public final class MetadataModule implements SquidModule {

  @Override
  public List<MetricDef> getMetricDefs() {
    return Collections.emptyList();
  }

  @Override
  public List<SquidAstVisitor<Grammar>> getVisitors() {
    return Collections.emptyList();
  }

  @Override
  public Map<MetricDef, Metric<?>> getMetricMap() {
    return Collections.emptyMap();
  }
}

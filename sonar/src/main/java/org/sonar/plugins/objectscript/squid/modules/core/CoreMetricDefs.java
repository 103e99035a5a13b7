/*
 * Lists the core metrics, each pairing a squid MetricDef with the SonarQube Metric it reports as
 * and a factory for the visitor that computes it. Visitors are built on demand from the
 * configuration, so each call to getVisitor creates a new one.
 */
package org.sonar.plugins.objectscript.squid.modules.core;

import com.sonar.sslr.api.Grammar;

import java.util.Optional;

import org.sonar.api.config.Configuration;
import org.sonar.api.measures.CoreMetrics;
import org.sonar.api.measures.Metric;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.MethodGrammar;
import org.sonar.plugins.objectscript.api.metrics.SqMetricDefs;
import org.sonar.squidbridge.SquidAstVisitor;
import org.sonar.squidbridge.measures.MetricDef;
import org.sonar.squidbridge.metrics.CommentsVisitor;
import org.sonar.squidbridge.metrics.CounterVisitor;
import org.sonar.squidbridge.metrics.LinesOfCodeVisitor;

/**
 * Core Metric definitions
 *
 */
public enum CoreMetricDefs implements CoreMetricDef {

  /**
   * Cyclomatic complexity; the sonar.objectscript.setEcodeStrict setting decides whether SET
   * commands that assign $ecode also add to it.
   */
  COMPLEXITY(SqMetricDefs.COMPLEXITY, CoreMetrics.COMPLEXITY) {
    @Override
    public SquidAstVisitor<Grammar> getVisitor(Configuration config) {
      Optional<Boolean> setEcodeStrict =
          config.getBoolean("sonar.objectscript.setEcodeStrict");
      return new ObjectScriptComplexityVisitor(getMetricDef(), setEcodeStrict.get().booleanValue());
    }
  },
  /**
   * Statement count, covering statements plus dim directives that assign.
   */
  STATEMENTS(SqMetricDefs.STATEMENTS, CoreMetrics.STATEMENTS) {
    @Override
    public SquidAstVisitor<Grammar> getVisitor(Configuration config) {
      return new CosStatementCounterVisitor(getMetricDef());
    }
  },
  /**
   * Non-comment lines of code, reported as the NCLOC core metric.
   */
  LINES_OF_CODE(SqMetricDefs.LINES_OF_CODE, CoreMetrics.NCLOC) {
    @Override
    public SquidAstVisitor<Grammar> getVisitor(Configuration config) {
      return new LinesOfCodeVisitor<>(getMetricDef());
    }
  },
  /**
   * Counts one per class declaration node.
   */
  CLASSES(SqMetricDefs.CLASSES, CoreMetrics.CLASSES) {
    @Override
    public SquidAstVisitor<Grammar> getVisitor(Configuration config) {
      return CounterVisitor.<Grammar>builder().subscribeTo(ClassGrammar.CLASS)
          .setMetricDef(getMetricDef()).build();
    }
  },
  /**
   * Comment lines, counted by the library's comments visitor.
   */
  COMMENT_LINES(SqMetricDefs.COMMENT_LINES, CoreMetrics.COMMENT_LINES) {
    @Override
    public SquidAstVisitor<Grammar> getVisitor(Configuration config) {
      return CommentsVisitor.<Grammar>builder().withCommentMetric(getMetricDef()).build();
    }
  },
  /**
   * Counts both class methods and instance methods as functions.
   */
  FUNCTIONS(SqMetricDefs.FUNCTIONS, CoreMetrics.FUNCTIONS) {
    @Override
    public SquidAstVisitor<Grammar> getVisitor(Configuration config) {
      return CounterVisitor.<Grammar>builder().setMetricDef(getMetricDef())
          .subscribeTo(MethodGrammar.CLASSMETHOD).subscribeTo(MethodGrammar.METHOD).build();
    }
  },
  ;

  private final MetricDef metricDef;

  private final Metric<?> metric;

  /**
   * Each constant supplies its own squid definition and the core metric that the module maps it
   * to.
   */
  private CoreMetricDefs(MetricDef metricDef, Metric<?> metric) {
    this.metricDef = metricDef;
    this.metric = metric;
  }

  @Override
  public MetricDef getMetricDef() {
    return metricDef;
  }

  @Override
  public Metric<?> getMetric() {
    return metric;
  }

}

/*
 * Supplies no metrics of its own, only three builder visitors that shape the source-code tree.
 * Class nodes become ObjectScriptClass entries, method and class-method nodes become
 * ObjectScriptMethod entries, and routine nodes become ObjectScriptRoutine entries. Each visitor
 * pairs a callback with the grammar node types that trigger it. Method entries need an
 * ObjectScriptClass as their parent, which the class visitor supplies when methods sit inside a
 * class node.
 */
package org.sonar.plugins.objectscript.squid.modules.sourcecode;

import com.sonar.sslr.api.Grammar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.sonar.api.measures.Metric;
import org.sonar.plugins.objectscript.api.ast.grammars.CosGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.MethodGrammar;
import org.sonar.plugins.objectscript.squid.SquidModule;
import org.sonar.squidbridge.SourceCodeBuilderCallback;
import org.sonar.squidbridge.SourceCodeBuilderVisitor;
import org.sonar.squidbridge.SquidAstVisitor;
import org.sonar.squidbridge.measures.MetricDef;

public final class SourceCodeSquidModule implements SquidModule {
  private final List<SquidAstVisitor<Grammar>> visitors;

  /**
   * The list is built once and wrapped read-only, so every getVisitors call returns the same three
   * visitor instances.
   */
  public SourceCodeSquidModule() {
    List<SquidAstVisitor<Grammar>> list = new ArrayList<>();
    SourceCodeBuilderCallback callback;
    SquidAstVisitor visitor;

    callback = new ObjectScriptClassCallback();
    visitor = new SourceCodeBuilderVisitor(callback, ClassGrammar.CLASS);
    list.add(visitor);

    callback = new ObjectScriptMethodCallback();
    visitor = new SourceCodeBuilderVisitor(callback, MethodGrammar.METHOD, MethodGrammar.CLASSMETHOD);
    list.add(visitor);

    callback = new ObjectScriptRoutineCallback();
    visitor = new SourceCodeBuilderVisitor(callback, CosGrammar.ROUTINE);
    list.add(visitor);

    visitors=Collections.unmodifiableList(list);
  }

  @Override
  public List<MetricDef> getMetricDefs() { return Collections.emptyList();}

  @Override
  public List<SquidAstVisitor<Grammar>> getVisitors() { return this.visitors;}

  @Override
  public Map<MetricDef, Metric<?>> getMetricMap() { return Collections.emptyMap();}
}

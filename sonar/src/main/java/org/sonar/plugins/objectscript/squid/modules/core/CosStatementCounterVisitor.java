/*
 * Adds one to the statement metric of the current source code for each statement node and for each
 * dim directive that has a direct assignment child.
 */
package org.sonar.plugins.objectscript.squid.modules.core;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.Grammar;

import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.StatementGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.preprocessor.PreprocessorGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.squidbridge.SquidAstVisitor;
import org.sonar.squidbridge.measures.MetricDef;

/**
 * Statement counter for ObjectScript files. Counts statements and dim directives with an
 * assignment.
 *
 */
public final class CosStatementCounterVisitor extends SquidAstVisitor<Grammar> {

  private final MetricDef metricDef;

  public CosStatementCounterVisitor(MetricDef metricDef) {
    this.metricDef = metricDef;
  }

  @Override
  public void init() {
    subscribeTo(StatementGrammar.STATEMENT, PreprocessorGrammar.DIM);
  }

  @Override
  public void visitNode(AstNode astNode) {
    // Any node that is not a statement here is a dim directive, and it counts only with an
    // assignment: a dim without one adds 0 and a dim with one adds 1.
    if (astNode.is(StatementGrammar.STATEMENT) || astNode.hasDirectChildren(BinaryOps.ASSIGN)) {
      getContext().peekSourceCode().add(metricDef, 1.0);
    }
  }

}

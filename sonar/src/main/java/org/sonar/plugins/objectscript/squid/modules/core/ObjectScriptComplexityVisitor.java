/*
 * Computes cyclomatic complexity by adding one to the current source code for each node of a
 * complexity type. SET commands are visited too, but count only in strict mode when one of their
 * targets is $ecode.
 */
package org.sonar.plugins.objectscript.squid.modules.core;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.Grammar;

import org.sonar.plugins.objectscript.api.ast.AstNodes;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.commands.CommandsGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.commands.SetLhsGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.references.SpecialVars;
import org.sonar.squidbridge.SquidAstVisitor;
import org.sonar.squidbridge.measures.MetricDef;

/**
 * Cyclomatic Complexity
 *
 */
public final class ObjectScriptComplexityVisitor extends SquidAstVisitor<Grammar> {

  private final MetricDef metricDef;

  private final boolean setEcodeStrict;

  public ObjectScriptComplexityVisitor(MetricDef metricDef, boolean setEcodeStrict) {
    this.metricDef = metricDef;
    this.setEcodeStrict = setEcodeStrict;
  }

  @Override
  public void init() {
    AstNodes.complexityNodes().stream().forEach(nodeType -> subscribeTo(nodeType));
    // Subscribed separately so isCandidate can decide per SET command whether it adds to
    // complexity.
    subscribeTo(CommandsGrammar.SET_COMMAND);
  }

  @Override
  public void visitNode(AstNode astNode) {
    if (isCandidate(astNode)) {
      getContext().peekSourceCode().add(metricDef, 1.0);
    }
  }

  private boolean isCandidate(AstNode astNode) {
    if (astNode.isNot(CommandsGrammar.SET_COMMAND)) {
      return true;
    }
    if (!setEcodeStrict) {
      return false;
    }
    // Strict mode count every set $ecode
    var args = astNode.getDescendants(SetLhsGrammar.SET_LHS_ARG);
    // Returns on the first $ecode target, so a SET command adds at most one: in strict mode set
    // a=1,$ecode="x" adds 1, and the same command adds 0 when strict mode is off.
    for (var arg : args) {
      if (arg.getFirstChild().is(SpecialVars.ECODE)) {
        return true;
      }
    }
    return false;
  }

}

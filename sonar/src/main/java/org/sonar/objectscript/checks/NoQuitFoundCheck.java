/*
 * Reports a method that declares a return type but has no Return command, and no Quit command or
 * macro reference outside a loop. Abstract classes and abstract methods are skipped, as are
 * objectgenerator code mode, expression bodies, foreign methods and methods without a return type.
 * The violation is raised on the node being left.
 */
package org.sonar.objectscript.checks;

import com.google.common.annotations.VisibleForTesting;
import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.AstNodeType;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.check.Rule;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.FlowctlGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.commands.CommandsGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.ClassModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.MethodModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;
import org.sonar.plugins.objectscript.api.check.ObjectScriptMethodCheck;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptClass;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptMethod;
import org.sonar.squidbridge.annotations.ActivatedByDefault;
import org.sonar.squidbridge.annotations.SqaleConstantRemediation;

@SqaleConstantRemediation("20min")
@ParametersAreNonnullByDefault
@ActivatedByDefault
@Rule(key = NoQuitFoundCheck.KEY, name = NoQuitFoundCheck.NAME)
public final class NoQuitFoundCheck extends ObjectScriptMethodCheck {

  static final String NAME = "No quit (or return) found";

  @VisibleForTesting
  static final String KEY = "OS0083";

  @VisibleForTesting
  static final String MESSAGE = "Method %s has no quit (or return) command";

  /**
   * A Quit inside one of these loops does not count, so a method whose only Quit exits a loop is
   * still reported.
   */
  private static final AstNodeType[] LOOP_TYPES = {FlowctlGrammar.FOR, FlowctlGrammar.WHILE, FlowctlGrammar.DOWHILE, FlowctlGrammar.LEGACY_FOR};

  @Override
  public void leaveNode(final AstNode astNode) {
    ObjectScriptClass cosClass = getEnclosingClass();
    for (AstNode modifier : cosClass.getModifiers()) {
      if (modifier.getToken().getType() == ClassModifier.ABSTRACT ) {
        return;
      }
    }
    final ObjectScriptMethod method = getMethod();
    final AstNode body = method.getBody();
    for (AstNode modifier : method.getModifiers()) {
      if (modifier.getToken().getType() == MethodModifier.ABSTRACT ) {
        return;
      }
    }

    if ("objectgenerator".equals(method.getModifierValue(MethodModifier.CODEMODE))) {
      return;
    }
    if (body.is(ClassGrammar.EXPRESSION_BLOCK)) {
      return;
    }
    if (body.getType().equals(ClassElements.FOREIGN_METHOD)) {
      return;
    }
    // A method with no declared return type has no value to return, so it is not checked.
    if (method.getReturnType() == null) {
      return;
    }
    // Any Return counts, even inside a loop. A Quit or a macro reference counts only when no loop
    // of LOOP_TYPES encloses it.
    List<AstNode> nodes = body.getDescendants(CommandsGrammar.RETURN_COMMAND, CommandsGrammar.QUIT_COMMAND, UnaryOps.MACRO_REF);
    int i = 0;
    for (AstNode node : nodes) {
      if (node.getType().equals(CommandsGrammar.RETURN_COMMAND)) {
        i++;
      } else {
        if (!node.hasAncestor(LOOP_TYPES)) {
          i++;
        }
      }
    }

    // No counted exit was found, so the method is reported by name.
    if (i == 0) {
      String message = String.format(MESSAGE, method.getMethodName());
      getContext().createLineViolation(this, message, astNode);
    }
  }
}

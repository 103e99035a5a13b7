/*
 * Builds rules for line labels and legacy calls. lineLabel declares a label with an optional or
 * required parameter list of label arguments. legacyCall matches either a routine reference, with
 * an optional leading label and namespace, or a bare label call with optional arguments.
 */
package org.sonar.plugins.objectscript.parsers.statements;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;
import com.google.common.annotations.VisibleForTesting;

import org.sonar.plugins.objectscript.api.ast.tokens.invocations.LegacyCode;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.arguments.MethodCallArgumentsParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;

public class LegacyCodeParser extends CosParserBase {

  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);
  protected final MethodCallArgumentsParser methodCallArguments =
      Grappa.createParser(MethodCallArgumentsParser.class);

  /**
   * An argument may carry a by-reference marker before its name and an ellipsis after it. It may
   * also have a default value introduced by the assignment operator with surrounding spaces,
   * followed by a same-line expression.
   */
  Rule labelArgument(ExpressionParser expr) {
    return sequence(
        optional(token(UnaryOps.LABEL_BYREF)),
        identifiers.local(LegacyCode.LABEL_ARGUMENT),
        optional(token(UnaryOps.ELLIPSIS)),
        optional(spacing.spaces(BinaryOps.ASSIGN), expr.sameLineExpression()));
  }

  /**
   * min(0) accepts an empty list "()"; spaces are allowed after '(' and before ')'.
   */
  @VisibleForTesting
  public Rule labelArguments(ExpressionParser expr) {
    return sequence(
        token(Symbols.LPAREN),
        optional(spacing.spaces()),
        join(labelArgument(expr)).using(spacing.betweenArgs(Symbols.COMMA)).min(0),
        optional(spacing.spaces()),
        token(Symbols.RPAREN));
  }

  /**
   * When parameters is true, times(1, 1) requires exactly one parameter list; when false, times(0,
   * 1) makes it optional. A second list is never accepted.
   */
  public Rule lineLabel(ExpressionParser expr, boolean parameters) {
    return sequence(
        identifiers.label(LegacyCode.LABEL),
        repeat(labelArguments(expr)).times(parameters ? 1 : 0, 1));
  }

  public Rule lineLabel(ExpressionParser expr) {
    return lineLabel(expr, false);
  }

  /**
   * Unlike the self and this method rules, the arguments are optional here, so a bare label also
   * counts as a call.
   */
  public Rule labelCall(ExpressionParser expr) {
    return sequence(
        identifiers.label(References.LINE_LABEL), optional(methodCallArguments.methodCallArguments(expr)));
  }

  /**
   * Accepts the namespace between vertical bars or between brackets. The inner text may be empty
   * and may hold anything except the closing delimiter; pushToken runs before that delimiter is
   * consumed.
   */
  public Rule namespaceRef() {
    return firstOf(
        sequence(
            token(Symbols.VBAR_START),
            zeroOrMore(noneOf("|")),
            pushToken(References.NAMESPACE),
            token(Symbols.VBAR_END)),
        sequence(
            token(Symbols.LBRACKET),
            zeroOrMore(noneOf("]")),
            pushToken(References.NAMESPACE),
            token(Symbols.RBRACKET)));
  }

  /**
   * Shape is optional label, routine operator, optional namespace, routine name, optional
   * arguments, for example label^routine(x).
   */
  public Rule routine(ExpressionParser expr) {
    return sequence(
        optional(identifiers.label(LegacyCode.SUBROUTINE)),
        token(UnaryOps.REF_ROUTINE),
        optional(namespaceRef()),
        identifiers.routine(LegacyCode.ROUTINE),
        optional(methodCallArguments.methodCallArguments(expr)));
  }

  /**
   * routine is tried first because it also begins with a label; labelCall would otherwise succeed
   * on that label and leave the routine part unconsumed.
   */
  public Rule legacyCall(ExpressionParser expr) {
    return firstOf(routine(expr), labelCall(expr));
  }
}

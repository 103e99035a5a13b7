package org.sonar.plugins.objectscript.parsers.ref;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;

/**
 * Parses indirection: @target with an optional @(subscripts), or (@local).property.
 */
public class IndirectionParser extends CosParserBase {

  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);

  /**
   * At least one expression is required inside the parentheses.
   */
  Rule indirectionSubscript(ExpressionParser expr) {
    return sequence(
        token(UnaryOps.INDIRECTION),
        token(Symbols.LPAREN),
        spacing.betweenArgs(),
        join(expr.expression()).using(spacing.betweenArgs(Symbols.COMMA)).min(1),
        spacing.betweenArgs(),
        token(Symbols.RPAREN));
  }

  /**
   * The target is any operand: every specific target form of IndirectionGrammar is an operand,
   * and the operand rule tries them in the same order.
   */
  public Rule indirection(ExpressionParser expr) {
    return firstOf(
        sequence(token(UnaryOps.INDIRECTION), expr.operand(), optional(indirectionSubscript(expr))),
        sequence(
            token(Symbols.LPAREN),
            token(UnaryOps.INDIRECTION),
            identifiers.local(Variables.LOCAL),
            token(Symbols.RPAREN),
            token(Symbols.DOT),
            identifiers.localExtended(References.PROPERTY)));
  }
}

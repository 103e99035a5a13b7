/*
 * Grammar rule for a local variable reference with an optional subscript and dotted continuation,
 * or a parenthesised reference. Subscripts come from SubscriptParser and continuations from
 * RefContParser, each given the shared ExpressionParser.
 */
package org.sonar.plugins.objectscript.parsers.ref;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.annotations.Cached;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.arguments.SubscriptParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;

/**
 * Parses a local variable with its subscript and continuation, or such a reference in
 * parentheses.
 */
public class LocalReferenceParser extends CosParserBase {

  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final SubscriptParser subscript = Grappa.createParser(SubscriptParser.class);
  protected final RefContParser refCont = Grappa.createParser(RefContParser.class);

  /**
   * The parenthesised form nests through the root parser's localRef().
   */
  @Cached
  public Rule localReference(ExpressionParser expr) {
    // "a(1).b" takes the first branch: a name, then a subscript and a continuation, both optional.
    // "((a)).b" takes the second branch: the inner reference recurses through expr.localRef(), and
    // a continuation may follow the closing parenthesis.
    return firstOf(
        sequence(
            identifiers.local(Variables.LOCAL),
            optional(subscript.subscript(expr)),
            optional(refCont.refCont(expr))),
        sequence(
            token(Symbols.LPAREN),
            expr.localRef(),
            token(Symbols.RPAREN),
            optional(refCont.refCont(expr))));
  }
}

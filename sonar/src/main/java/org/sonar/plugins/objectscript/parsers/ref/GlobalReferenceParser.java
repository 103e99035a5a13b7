/*
 * Grammar rule for a global reference: the ^ token, an optional namespace from LegacyCodeParser,
 * then a named global or a bare subscript list.
 */
package org.sonar.plugins.objectscript.parsers.ref;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.annotations.Cached;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.arguments.SubscriptParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;
import org.sonar.plugins.objectscript.parsers.statements.LegacyCodeParser;

/**
 * Parses a global reference: ^name(subscripts), ^|ns|name, ^[ns]name, or a naked ^(subscripts).
 */
public class GlobalReferenceParser extends CosParserBase {

  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final SubscriptParser subscript = Grappa.createParser(SubscriptParser.class);
  protected final LegacyCodeParser legacyCode = Grappa.createParser(LegacyCodeParser.class);

  @Cached
  public Rule global(ExpressionParser expr) {
    // The named branch is tried first, so "^x(1)" takes it with its subscript. Only when no name
    // follows ^ does the bare subscript form match, as in "^(1)".
    return sequence(
        token(UnaryOps.REF_GLOBAL),
        optional(legacyCode.namespaceRef()),
        firstOf(
            sequence(identifiers.global(Variables.GLOBAL), optional(subscript.subscript(expr))),
            subscript.subscript(expr)));
  }
}

/*
 * Grammar rule for an extrinsic call: the $$ operator token, then the rest of the call parsed by
 * LegacyCodeParser.
 */
package org.sonar.plugins.objectscript.parsers.ref;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.statements.LegacyCodeParser;

/**
 * Parses an extrinsic function call: $$label, $$label^routine or $$^routine, with arguments.
 */
public class LegacyRefParser extends CosParserBase {

  protected final LegacyCodeParser legacyCode = Grappa.createParser(LegacyCodeParser.class);

  public Rule legacyRef(ExpressionParser expr) {
    // Label, routine and arguments are all parsed by legacyCall, which gets the same expression
    // parser.
    return sequence(token(UnaryOps.ROUTINE_CALL), legacyCode.legacyCall(expr));
  }
}

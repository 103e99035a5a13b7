/*
 * Parses a parenthesised, comma-separated subscript list with betweenArgs spacing around the
 * parentheses and commas.
 */
package org.sonar.plugins.objectscript.parsers.arguments;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;

public class SubscriptParser extends CosParserBase {
    protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);

    /**
     * At least one expression is required, so "()" fails while "(1,x)" yields two subscripts.
     */
    public Rule subscript(final ExpressionParser expressionParser) {
        return sequence(
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                join(expressionParser.expression()).using(spacing.betweenArgs(Symbols.COMMA)).min(1),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }
}

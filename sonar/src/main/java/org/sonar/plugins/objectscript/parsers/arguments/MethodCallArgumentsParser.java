package org.sonar.plugins.objectscript.parsers.arguments;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.base.CommentsParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;

public class MethodCallArgumentsParser extends CosParserBase {
    protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);
    protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
    protected final CommentsParser comments = Grappa.createParser(CommentsParser.class);


    /**
     * The by-reference and ellipsis forms come before expression() because firstOf keeps the first
     * alternative that matches, so a name followed by the ellipsis is taken whole before a plain
     * expression is tried; the braced form is reached only when no expression matches.
     */
    public Rule methodCallArgument(final ExpressionParser expressionParser) {
        return firstOf(
                sequence(
                        token(UnaryOps.PASS_BY_REF),
                        optional(token(UnaryOps.INDIRECTION)),
                        identifiers.local(Variables.LOCAL)),
                sequence(
                        identifiers.local(Variables.LOCAL),
                        token(UnaryOps.ELLIPSIS)
                ),
                expressionParser.expression(),
                sequence(
                        token(Symbols.LBRACE),
                        expressionParser.expression(),
                        token(Symbols.RBRACE)
                )
        );
    }

    /**
     * Every slot is optional and min(0) allows none, so "()" matches, and so does "(a,,c)" with an
     * empty middle slot.
     */
    public Rule methodCallArguments(final ExpressionParser expressionParser) {
        return sequence(token(Symbols.LPAREN), spacing.betweenArgs(),
                join(optional(methodCallArgument(expressionParser))).using(spacing.betweenArgs(Symbols.COMMA)).min(0),
                spacing.betweenArgs(), token(Symbols.RPAREN), optional(comments.multiline()));
    }
}

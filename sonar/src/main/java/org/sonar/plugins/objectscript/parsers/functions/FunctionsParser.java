/*
 * Base for function parsers: a subclass passes a string-to-token lookup and an array of function
 * tokens, and genericFunction then parses a call to any of those tokens without a dedicated
 * grammar. genericContent reads the name and a parenthesised list that may begin with an
 * expression followed by a routine, followed by comma-separated optional expressions.
 * genericFunction lets the whole call be wrapped in parentheses and followed by whatever refCont
 * accepts. The spacing and method-call-argument parsers here are also used by subclass rules.
 */
package org.sonar.plugins.objectscript.parsers.functions;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import java.util.function.Function;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.arguments.MethodCallArgumentsParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;
import org.sonar.plugins.objectscript.parsers.ref.RefContParser;
import org.sonar.plugins.objectscript.parsers.statements.LegacyCodeParser;

/**
 * Functions parser
 */

public abstract class FunctionsParser<T extends WithValue> extends CosParserBase {

    protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);
    protected final MethodCallArgumentsParser methodCallArguments = Grappa.createParser(MethodCallArgumentsParser.class);
    /**
     * The lookup and the token array are both handed to oneTokenAmong, which decides which names
     * genericContent accepts.
     */
    protected final Function<String, T> fromString;
    protected final T[] genericFunctions;
    protected final RefContParser refCont = Grappa.createParser(RefContParser.class);
    protected final LegacyCodeParser legacyCode = Grappa.createParser(LegacyCodeParser.class);

    /**
     * The array is stored as passed, without a copy; each subclass shown passes the result of its
     * genericFunctions() method.
     */
    @SafeVarargs
    protected FunctionsParser(Function<String, T> fromString, T... genericFunctions) {
        this.fromString = fromString;
        this.genericFunctions = genericFunctions;
    }

    public Rule genericFunction(ExpressionParser expr) {
        // The parenthesised form is tried first; if it fails, the bare form is tried from the same
        // position. In both cases refCont may follow the call.
        return sequence(
                firstOf(
                        sequence(
                                token(Symbols.LPAREN),
                                genericContent(expr),
                                token(Symbols.RPAREN)
                        ),
                        genericContent(expr)
                ),
                optional(refCont.refCont(expr)));
    }

    public Rule genericContent(ExpressionParser expr) {
        // Right after the opening parenthesis, an expression followed by legacyCode.routine may
        // appear. After that, join over optional elements with min(0) accepts an empty list and
        // empty slots, so () and (a,,b) both match.
        return sequence(
                oneTokenAmong(fromString, genericFunctions),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                optional(
                        sequence(
                                expr.expression(),
                                legacyCode.routine(expr)
                        )
                ),
                join(optional(expr.expression())).using(spacing.betweenArgs(Symbols.COMMA)).min(0),
                spacing.betweenArgs(),
                token(Symbols.RPAREN));
    }
}

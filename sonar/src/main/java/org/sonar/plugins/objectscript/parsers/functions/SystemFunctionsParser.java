/*
 * Parses system function calls: names registered through the base constructor go to
 * genericFunction, while $ZUTIL, $ZF and $MVV have rules that read their arguments with
 * MethodCallArgumentsParser. systemFunction tries the generic rule first, then the three dedicated
 * rules in that order.
 */
package org.sonar.plugins.objectscript.parsers.functions;

import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.functions.SystemFunctions;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;

/**
 * System Functions parser
 */

public class SystemFunctionsParser extends FunctionsParser<SystemFunctions> {
    /**
     * The names returned by SystemFunctions.genericFunctions() are the ones genericFunction
     * accepts in this parser.
     */
    public SystemFunctionsParser() {
        super(SystemFunctions::fromString, SystemFunctions.genericFunctions());
    }

    /** $ZUTIL function */
    public Rule zutilFunction(ExpressionParser expr) {
        // $ZUTIL is matched with shortValueToken, while $ZF and $MVV use token.
        return sequence(
                shortValueToken(SystemFunctions.ZUTIL),
                methodCallArguments.methodCallArguments(expr)
        );
    }

    /** $ZF function */
    public Rule zfFunction(ExpressionParser expr) {
        return sequence(
                token(SystemFunctions.ZF),
                methodCallArguments.methodCallArguments(expr)
        );
    }

    /** $MVV function */
    public Rule mvvFunction(ExpressionParser expr) {
        return sequence(
                token(SystemFunctions.MVV),
                methodCallArguments.methodCallArguments(expr)
        );
    }

    /**
     * The dedicated rules run only when genericFunction fails, since firstOf keeps the first
     * success.
     */
    public Rule systemFunction(ExpressionParser expr) {
        return firstOf(
                genericFunction(expr),
                zutilFunction(expr),
                zfFunction(expr),
                mvvFunction(expr)
        );
    }
}

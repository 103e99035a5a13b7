/*
 * Parses ZOBJ function calls: registered names go through genericFunction, and $ZOBJMETHOD and
 * $ZOBJCLASSMETHOD have rules whose arguments MethodCallArgumentsParser reads.
 */
package org.sonar.plugins.objectscript.parsers.functions;

import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.functions.ZobjFunctions;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;

/**
 * ZOBJ Functions parser
 */

public class ZobjFunctionsParser extends FunctionsParser<ZobjFunctions> {

    /**
     * The names returned by ZobjFunctions.genericFunctions() are the ones genericFunction accepts
     * here.
     */
    public ZobjFunctionsParser() {
        super(ZobjFunctions::fromString, ZobjFunctions.genericFunctions());
    }

    /** $ZOBJMETHOD function */
    public Rule zobjMethod(ExpressionParser expr) {
        return sequence(
                token(ZobjFunctions.ZOBJMETHOD),
                methodCallArguments.methodCallArguments(expr)
        );
    }

    /** $ZOBJCLASSMETHOD function */
    public Rule zobjClassMethod(ExpressionParser expr) {
        return sequence(
                token(ZobjFunctions.ZOBJCLASSMETHOD),
                methodCallArguments.methodCallArguments(expr)
        );
    }

    /**
     * The generic rule is tried first, so the two dedicated rules run only when it fails.
     */
    public Rule zobjFunction(ExpressionParser expr) {
        return firstOf(
                genericFunction(expr),
                zobjMethod(expr),
                zobjClassMethod(expr)
        );
    }
}

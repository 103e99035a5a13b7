/*
 * Defines the rule for one JOB command argument: a target routine or method, then optionally a
 * colon, a parenthesised list of process parameters, and a second colon with one more expression.
 * routine picks the target, processParams reads the parameter list, and jobArgument chains them in
 * that order. All three take the caller's ExpressionParser, so parameter values and the trailing
 * expression use the shared expression grammar.
 */
package org.sonar.plugins.objectscript.parsers.commands;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;
import org.sonar.plugins.objectscript.parsers.functions.CosFunctionsParser;
import org.sonar.plugins.objectscript.parsers.functions.ZobjFunctionsParser;
import org.sonar.plugins.objectscript.parsers.ref.HashReferenceParser;
import org.sonar.plugins.objectscript.parsers.ref.IndirectionParser;
import org.sonar.plugins.objectscript.parsers.ref.SelfReferenceParser;
import org.sonar.plugins.objectscript.parsers.statements.LegacyCodeParser;

/**
 * JOB command argument parser
 */

public class JobArgumentParser extends CosParserBase {

    /**
     * Consumes spacing inside the parameter parentheses and around the colons that separate
     * parameters.
     */
    protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);
    protected final SelfReferenceParser selfReference = Grappa.createParser(SelfReferenceParser.class);
    protected final HashReferenceParser hashReference = Grappa.createParser(HashReferenceParser.class);
    protected final CosFunctionsParser cosFunctions = Grappa.createParser(CosFunctionsParser.class);
    protected final LegacyCodeParser legacyCode = Grappa.createParser(LegacyCodeParser.class);
    protected final IndirectionParser indirection = Grappa.createParser(IndirectionParser.class);
    protected final ZobjFunctionsParser zobjFunctions = Grappa.createParser(ZobjFunctionsParser.class);

    /**
     * The first matching form wins. Unlike a DO argument, a legacy call here has no check on a
     * following dot, and indirection is tried before $ZOBJCLASSMETHOD.
     */
    Rule routine(ExpressionParser expr) {
        return firstOf(
                selfReference.selfMethod(expr),
                hashReference.hashClass(expr),
                cosFunctions.classmethodFunction(expr),
                legacyCode.legacyCall(expr),
                indirection.indirection(expr),
                zobjFunctions.zobjClassMethod(expr)
        );
    }

    Rule processParams(ExpressionParser expr) {
        // Parameters are colon-separated and each one is optional, and min(0) allows an empty
        // list: both () and (a::c) match, the latter with an empty middle slot.
        return sequence(
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                join(optional(expr.expression())).using(spacing.betweenArgs(Symbols.COLON)).min(0),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    public Rule jobArgument(ExpressionParser expr) {
        // Both colon groups are optional and nested, so the trailing expression can only appear
        // after the first colon. Example: after a target, :(x:y):10 reads (x:y) as process
        // parameters and 10 as the final expression, while ::10 skips the parameters and still
        // reaches 10 because processParams is optional too.
        return sequence(
                routine(expr),
                optional(
                        token(Symbols.COLON),
                        optional(processParams(expr)),
                        optional(
                                token(Symbols.COLON),
                                expr.expression()
                        )
                )
        );
    }
}

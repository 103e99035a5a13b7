/*
 * Defines what may stand on the left of a SET assignment: either one target, or several targets in
 * parentheses separated by commas. setLhsSingle lists the accepted single targets: several
 * function forms ($BIT, $EXTRACT, $LIST, $LISTGET, $PIECE and others), any reference and a macro.
 * setLhs wraps setLhsSingle to support the grouped form.
 */
package org.sonar.plugins.objectscript.parsers.commands;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;
import org.sonar.plugins.objectscript.parsers.functions.CosFunctionsParser;
import org.sonar.plugins.objectscript.parsers.functions.SystemFunctionsParser;
import org.sonar.plugins.objectscript.parsers.functions.ZobjFunctionsParser;
import org.sonar.plugins.objectscript.parsers.ref.ReferenceParser;

/**
 * SET command lhs reference parser
 */

public class SetLhsParser extends CosParserBase {
    protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);
    protected final CosFunctionsParser cosFunctions = Grappa.createParser(CosFunctionsParser.class);
    protected final ReferenceParser references = Grappa.createParser(ReferenceParser.class);
    protected final ZobjFunctionsParser zobjFunctions = Grappa.createParser(ZobjFunctionsParser.class);
    protected final SystemFunctionsParser systemFunctions = Grappa.createParser(SystemFunctionsParser.class);

    /**
     * Function forms come before references.anyRef, and the macro comes last. $LISTGET is matched
     * by listGetLHSFunction, whose arguments are all optional, not by the right-hand
     * listGetFunction.
     */
    public Rule setLhsSingle(ExpressionParser expr) {
        return firstOf(
                zobjFunctions.genericFunction(expr),
                cosFunctions.bitFunction(expr),
                cosFunctions.extractFunction(expr),
                cosFunctions.listFunction(expr),
                cosFunctions.listGetLHSFunction(expr),
                cosFunctions.listBuildFunction(expr),
                cosFunctions.pieceFunction(expr),
                cosFunctions.propertyFunction(expr),
                systemFunctions.mvvFunction(expr),
                references.anyRef(expr),
                expr.macroRef()
        );
    }

    /**
     * A single target is tried first; the parenthesised list runs only if that fails, and it needs
     * at least one target, so () is rejected. Example: (a,b) yields the targets a and b.
     */
    Rule setLhs(ExpressionParser expr) {
        return firstOf(
                setLhsSingle(expr),
                sequence(
                        token(Symbols.LPAREN),
                        spacing.betweenArgs(),
                        join(setLhsSingle(expr)).using(spacing.betweenArgs(Symbols.COMMA)).min(1),
                        spacing.betweenArgs(),
                        token(Symbols.RPAREN)
                )
        );
    }

}

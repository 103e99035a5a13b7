/*
 * Parses the built-in COS functions that have dedicated argument grammars; each rule matches the
 * function token, a parenthesised argument list and the spacing between arguments. Names handed to
 * the base constructor are matched by the inherited genericFunction, and cosFunction puts that
 * rule ahead of every dedicated one in a single ordered choice. $DATA, $LISTDATA, $LISTNEXT,
 * $ORDER and $ZPREVIOUS end with an argument that must be a reference or macro. $EXTRACT, $LIST,
 * $LISTBUILD, $LISTGET and $PIECE positions also accept a special last-position token, optionally
 * followed by a numeric operator and an expression.
 */
package org.sonar.plugins.objectscript.parsers.functions;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.functions.CosFunctionArgs;
import org.sonar.plugins.objectscript.api.ast.tokens.functions.CosFunctions;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.base.OperatorsParser;

/**
 * COS Functions parser
 */

public class CosFunctionsParser extends FunctionsParser<CosFunctions> {

    /**
     * Hands the base class the name lookup and the set of names that genericFunction accepts; the
     * dedicated rules below match their own tokens and do not use these values.
     */
    public CosFunctionsParser() {
        super(CosFunctions::fromString, CosFunctions.genericFunctions());
    }

    /**
     * Supplies numericOperator for the last-position forms of $EXTRACT, $LIST, $LISTBUILD,
     * $LISTGET and $PIECE.
     */
    protected final OperatorsParser operators = Grappa.createParser(OperatorsParser.class);
    /**
     * Used by fnDataVar so that $DATA can take a ZOBJ function call as its first argument.
     */
    protected final ZobjFunctionsParser zobjFunctions = Grappa.createParser(ZobjFunctionsParser.class);

    /** Implicit assignments in COS functions. */
    Rule fnImplicitAssign(ExpressionParser expr) {
        // Only a reference or a macro is accepted here, not a general expression; $DATA,
        // $LISTDATA, $LISTNEXT, $ORDER and $ZPREVIOUS use this for their last argument.
        return firstOf(
                expr.anyRef(),
                expr.macroRef()
        );
    }

    /** $BIT function parser */
    public Rule bitFunction(ExpressionParser expr) {
        // Only the token is specific; the parenthesised arguments are left entirely to
        // MethodCallArgumentsParser, as they also are for $CLASSMETHOD, $METHOD and $NAME.
        return sequence(
                token(CosFunctions.BIT),
                methodCallArguments.methodCallArguments(expr)
        );
    }

    /** $BITLOGIC function parser */
    public Rule bitlogicFunction(ExpressionParser expr) {
        // The first argument goes through bitlogicExpression instead of the general expression
        // rule, and an optional second argument may follow a comma, so one or two arguments are
        // accepted.
        return sequence(
                token(CosFunctions.BITLOGIC),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.bitlogicExpression(),
                optional(
                        spacing.betweenArgs(Symbols.COMMA),
                        expr.expression()
                ),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** CASE function arguments parser */
    Rule caseFunctionArg(ExpressionParser expr) {
        // One value:result pair, where both sides are full expressions.
        return sequence(
                expr.expression(),
                spacing.betweenArgs(Symbols.COLON),
                expr.expression()
        );
    }

    /** CASE function default argument parser */
    Rule caseFunctionDefault(ExpressionParser expr) {
        // A default entry: a colon with nothing before it, followed by the result expression.
        return sequence(
                token(Symbols.COLON),
                spacing.betweenArgs(),
                expr.expression()
        );
    }

    /** CASE function arguments parser */
    Rule caseFunctionArgs(ExpressionParser expr) {
        // The default alone is tried first; input that starts with an expression fails it at the
        // missing colon and falls through to one or more pairs with an optional trailing default.
        // Example: in 1:"a",2:"b",:"z" the pairs are 1:"a" and 2:"b", and "z" is the default.
        return firstOf(
                caseFunctionDefault(expr),
                sequence(
                        join(caseFunctionArg(expr)).using(spacing.betweenArgs(Symbols.COMMA)).min(1),
                        optional(
                                spacing.betweenArgs(Symbols.COMMA),
                                caseFunctionDefault(expr)
                        )
                )
        );
    }

    /** $CASE function parser */
    public Rule caseFunction (ExpressionParser expr) {
        // A selector expression and a comma are required before the cases, so a call holding only
        // the selector does not match.
        return sequence(
                shortValueToken(CosFunctions.CASE),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                spacing.betweenArgs(Symbols.COMMA),
                caseFunctionArgs(expr),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $CLASSMETHOD function */
    public Rule classmethodFunction(ExpressionParser expr) {
        return sequence(
                token(CosFunctions.CLASSMETHOD),
                methodCallArguments.methodCallArguments(expr)
        );
    }

    /** DATA function variable parser */
    Rule fnDataVar(ExpressionParser expr) {
        // The ZOBJ generic function is tried before plain references and macros.
        return firstOf(
                zobjFunctions.genericFunction(expr),
                expr.anyRef(),
                expr.macroRef()
        );
    }

    /** $DATA function */
    public Rule dataFunction(ExpressionParser expr) {
        // Takes one variable, then optionally a comma and a reference or macro; any further
        // argument makes the rule fail at the closing parenthesis.
        return sequence(
                shortValueToken(CosFunctions.DATA),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                fnDataVar(expr),
                optional(
                        spacing.betweenArgs(Symbols.COMMA),
                        fnImplicitAssign(expr)
                ),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** EXTRACT function arguments parser */
    Rule extractFunctionArg(ExpressionParser expr) {
        // The EXTRACT_LASTCHAR token is tried first, optionally followed by a numeric operator and
        // an expression; a plain expression is parsed only when that token is absent.
        return firstOf(
                sequence(
                        token(CosFunctionArgs.EXTRACT_LASTCHAR),
                        optional(
                                spacing.betweenArgs(),
                                operators.numericOperator(),
                                spacing.betweenArgs(),
                                expr.expression()
                        )
                ),
                expr.expression()
        );
    }

    /** $EXTRACT function */
    public Rule extractFunction(ExpressionParser expr) {
        // Each position after the string is optional, so empty slots such as (s,,3) match, and
        // zeroOrMore puts no upper limit on how many positions follow.
        return sequence(
                shortValueToken(CosFunctions.EXTRACT),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                zeroOrMore(
                        spacing.betweenArgs(Symbols.COMMA),
                        optional(extractFunctionArg(expr))
                ),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $LIST function arguments parser */
    Rule listFunctionArg(ExpressionParser expr) {
        // Same shape as extractFunctionArg but keyed on LIST_LASTELEMENT; $LISTBUILD and the
        // left-hand $LISTGET reuse it.
        return firstOf(
                sequence(
                        token(CosFunctionArgs.LIST_LASTELEMENT),
                        optional(
                                spacing.betweenArgs(),
                                operators.numericOperator(),
                                spacing.betweenArgs(),
                                expr.expression()
                        )
                ),
                expr.expression()
        );
    }

    /** $LIST function */
    public Rule listFunction(ExpressionParser expr) {
        // Unlike in $EXTRACT, positions are not wrapped in optional, so each comma must be
        // followed by something listFunctionArg accepts.
        return sequence(
                shortValueToken(CosFunctions.LIST),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                zeroOrMore(
                        spacing.betweenArgs(Symbols.COMMA),
                        listFunctionArg(expr)
                ),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $LISTBUILD function */
    public Rule listBuildFunction(ExpressionParser expr) {
        // No argument is required: join over optional elements with min(0) accepts both () and
        // (a,,b), and any element may use the last-element form.
        return sequence(
                shortValueToken(CosFunctions.LISTBUILD),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                join(optional(listFunctionArg(expr))).using(spacing.betweenArgs(Symbols.COMMA)).min(0),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $LISTGET function */
    public Rule listGetLHSFunction(ExpressionParser expr) {
        // Same grammar as $LISTBUILD, with every argument optional; SetLhsParser uses it for
        // $LISTGET as an assignment target.
        return sequence(
                shortValueToken(CosFunctions.LISTGET),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                join(optional(listFunctionArg(expr))).using(spacing.betweenArgs(Symbols.COMMA)).min(0),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $LISTGET function */
    public Rule listGetFunction(ExpressionParser expr) {
        // The list expression is required. The optional group takes only a LIST_LASTELEMENT
        // position; for a plain position it fails and backtracks, and zeroOrMore reads the
        // remaining arguments. Example: for (l,2,"d") the group fails at 2, then zeroOrMore takes
        // 2 and "d".
        return sequence(
                shortValueToken(CosFunctions.LISTGET),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                optional(
                        sequence(
                                spacing.betweenArgs(Symbols.COMMA),
                                token(CosFunctionArgs.LIST_LASTELEMENT),
                                optional(
                                        spacing.betweenArgs(),
                                        operators.numericOperator(),
                                        spacing.betweenArgs(),
                                        expr.expression()
                                )
                        )
                ),
                zeroOrMore(spacing.betweenArgs(Symbols.COMMA), expr.expression()),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $LISTDATA function */
    public Rule listDataFunction(ExpressionParser expr) {
        // With two arguments, the second is always read as the middle slot: for (l,v) the first
        // optional group takes v as an expression. A reference target therefore needs the middle
        // slot, even when it is empty: for (l,,v) the first group consumes an empty slot and the
        // second group takes v.
        return sequence(
                shortValueToken(CosFunctions.LISTDATA),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                optional(
                        spacing.betweenArgs(Symbols.COMMA),
                        optional(expr.expression())
                ),
                optional(
                        spacing.betweenArgs(Symbols.COMMA),
                        fnImplicitAssign(expr)
                ),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $LISTNEXT function */
    public Rule listNextFunction(ExpressionParser expr) {
        // Exactly three arguments are required, and the third must be a reference or a macro.
        return sequence(
                token(CosFunctions.LISTNEXT),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                spacing.betweenArgs(Symbols.COMMA),
                expr.expression(),
                spacing.betweenArgs(Symbols.COMMA),
                fnImplicitAssign(expr),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $LISTUPDATE function element */
    Rule listUpdateElement(ExpressionParser expr) {
        // An optional expression-and-colon prefix comes first, then the value; if no colon follows
        // the first expression, the prefix backtracks and the same text is parsed again as the
        // value.
        return sequence(
                optional(expr.expression(), token(Symbols.COLON)),
                expr.expression()
        );
    }

    /** $LISTUPDATE function */
    Rule listUpdateFunction(ExpressionParser expr) {
        // The list and position are required, each followed by a comma; the first element may be
        // empty, so (l,1,) matches, and any further elements are comma-separated.
        return sequence(
                shortValueToken(CosFunctions.LISTUPDATE),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                spacing.betweenArgs(Symbols.COMMA),
                expr.expression(),
                spacing.betweenArgs(Symbols.COMMA),
                optional(listUpdateElement(expr)),
                zeroOrMore(
                        spacing.betweenArgs(Symbols.COMMA),
                        listUpdateElement(expr)
                ),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $METHOD function */
    public Rule methodFunction(ExpressionParser expr) {
        return sequence(
                token(CosFunctions.METHOD),
                methodCallArguments.methodCallArguments(expr)
        );
    }

    /** $NAME function */
    public Rule nameFunction(ExpressionParser expr) {
        return sequence(
                token(CosFunctions.NAME),
                methodCallArguments.methodCallArguments(expr)
        );
    }

    /** $ORDER function */
    public Rule orderFunction(ExpressionParser expr) {
        // Same slot rules as $LISTDATA: a lone second argument fills the middle slot, and a
        // reference target needs that slot present, even if it is empty.
        return sequence(
                shortValueToken(CosFunctions.ORDER),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                optional(
                        spacing.betweenArgs(Symbols.COMMA),
                        optional(expr.expression())
                ),
                optional(
                        spacing.betweenArgs(Symbols.COMMA),
                        fnImplicitAssign(expr)
                ),
                spacing.betweenArgs(),
                token(Symbols.RPAREN));
    }

    /** $ZPREVIOUS function */
    public Rule zPreviousFunction(ExpressionParser expr) {
        // Same grammar as $ORDER; only the token differs.
        return sequence(
                shortValueToken(CosFunctions.ZPREVIOUS),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                optional(
                        spacing.betweenArgs(Symbols.COMMA),
                        optional(expr.expression())
                ),
                optional(
                        spacing.betweenArgs(Symbols.COMMA),
                        fnImplicitAssign(expr)
                ),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $PIECE function arguments parsing rule */
    Rule pieceFunctionArg(ExpressionParser expr) {
        // Same shape as extractFunctionArg but keyed on PIECE_LASTCHAR.
        return firstOf(
                sequence(
                        token(CosFunctionArgs.PIECE_LASTCHAR),
                        optional(
                                spacing.betweenArgs(),
                                operators.numericOperator(),
                                spacing.betweenArgs(),
                                expr.expression()
                        )
                ),
                expr.expression()
        );
    }

    /** $PIECE function */
    public Rule pieceFunction(ExpressionParser expr) {
        // The string and the delimiter are required; at most two more positions may follow, and
        // each may be empty, so (s,d,,2) matches.
        return sequence(
                shortValueToken(CosFunctions.PIECE),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                expr.expression(),
                spacing.betweenArgs(Symbols.COMMA),
                expr.expression(),
                optional(spacing.betweenArgs(Symbols.COMMA),
                        optional(pieceFunctionArg(expr))),
                optional(spacing.betweenArgs(Symbols.COMMA),
                        optional(pieceFunctionArg(expr))),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $PROPERTY */
    public Rule propertyFunction(ExpressionParser expr) {
        // The first argument is optional but its comma is not: (,p) matches while (x) fails, and
        // at least one expression must follow the comma.
        return sequence(
                shortValueToken(CosFunctions.PROPERTY),
                token(Symbols.LPAREN),
                optional(
                        spacing.betweenArgs(),
                        expr.expression()
                ),
                spacing.betweenArgs(Symbols.COMMA),
                join(expr.expression()).using(spacing.betweenArgs(Symbols.COMMA)).min(1),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** $QUERY */
    public Rule queryFunction(ExpressionParser expr) {
        // times(1, 3) allows one to three comma-separated expressions, so an empty argument list
        // does not match.
        return sequence(
                shortValueToken(CosFunctions.QUERY),
                token(Symbols.LPAREN),
                join(expr.expression()).using(spacing.betweenArgs(Symbols.COMMA)).times(1, 3),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /* SELECT() FUNCTION */

    /** Parser for SELECT function arguments */
    Rule selectFunctionArg(ExpressionParser expr) {
        // One condition:value pair, where both sides are full expressions.
        return sequence(
                expr.expression(),
                spacing.betweenArgs(Symbols.COLON),
                expr.expression()
        );
    }

    /** Parser for $SELECT function */
    public Rule selectFunction(ExpressionParser expr) {
        // At least one pair is required, and unlike $CASE there is no default entry.
        return sequence(
                shortValueToken(CosFunctions.SELECT),
                token(Symbols.LPAREN),
                spacing.betweenArgs(),
                join(selectFunctionArg(expr)).using(spacing.betweenArgs(Symbols.COMMA)).min(1),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /** Parser for $MVOCONV function */
    public Rule mvoconvFunction(ExpressionParser expr) {
        // Same bounds as $QUERY: one to three expressions.
        return sequence(
                shortValueToken(CosFunctions.MVOCONV),
                token(Symbols.LPAREN),
                join(expr.expression()).using(spacing.betweenArgs(Symbols.COMMA)).times(1, 3),
                spacing.betweenArgs(),
                token(Symbols.RPAREN)
        );
    }

    /**
     * genericFunction is tried first, so a dedicated rule below only runs when the generic rule
     * fails. listGetFunction comes last.
     */
    public Rule cosFunction(ExpressionParser expr) {
        // firstOf stops at the first alternative that succeeds rather than taking the longest
        // match, so a rule listed earlier hides a later one that could consume more.
        // listGetLHSFunction is not part of this choice, so here $LISTGET is read only by
        // listGetFunction.
        return firstOf(
                genericFunction(expr),
                bitFunction(expr),
                bitlogicFunction(expr),
                caseFunction(expr),
                dataFunction(expr),
                classmethodFunction(expr),
                extractFunction(expr),
                listFunction(expr),
                listBuildFunction(expr),
                listDataFunction(expr),
                listNextFunction(expr),
                listUpdateFunction(expr),
                methodFunction(expr),
                nameFunction(expr),
                orderFunction(expr),
                zPreviousFunction(expr),
                pieceFunction(expr),
                propertyFunction(expr),
                queryFunction(expr),
                selectFunction(expr),
                mvoconvFunction(expr),
                listGetFunction(expr)
        );
    }
}

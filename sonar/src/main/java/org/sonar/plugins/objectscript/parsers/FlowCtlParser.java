/*
 * Grappa rules for ObjectScript flow control: brace-block If/ElseIf/Else, While, Try/Catch, For
 * and Do/While, and the legacy line-scoped If, Else and For. Each rule takes the ExpressionParser
 * as an argument and calls back into it for expressions, statements and code blocks, so the two
 * grammars recurse into each other without this class holding a reference. flowCtl and
 * legacyFlowCtl are the entry points, and each takes the first form that matches. The legacy rules
 * push Special marker tokens where a command has no argument, and push Special.END_OF_INPUT after
 * the part of the line they cover.
 */
package org.sonar.plugins.objectscript.parsers;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.annotations.SkipActionsInPredicates;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.Special;
import org.sonar.plugins.objectscript.api.ast.tokens.flowctl.FlowCtl;
import org.sonar.plugins.objectscript.api.ast.tokens.flowctl.LegacyFlowCtl;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.base.CommentsParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;
import org.sonar.plugins.objectscript.parsers.preprocessor.PreprocessorParser;
import org.sonar.plugins.objectscript.parsers.ref.ReferenceParser;

public class FlowCtlParser extends CosParserBase {
    protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);
    protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
    protected final CommentsParser comments = Grappa.createParser(CommentsParser.class);
    protected final PreprocessorParser preprocessor = Grappa.createParser(PreprocessorParser.class);
    protected final ReferenceParser references = Grappa.createParser(ReferenceParser.class);

    /**
     * One or more expressions with a comma and betweenArgs spacing between them; "If a, b {" gives
     * a and b as the condition.
     */
    Rule combinedExpression(final ExpressionParser expressionParser) {
        return join(expressionParser.expression()).using(spacing.betweenArgs(Symbols.COMMA)).min(1);
    }

    /**
     * Any number of ElseIf blocks and at most one Else may follow the If block, and then one more
     * statement may follow on the same line after the last block.
     */
    Rule ifStatement(final ExpressionParser expressionParser) {
        return sequence(
                ifBlock(expressionParser),
                zeroOrMore(spacing.betweenArgs(), elseIfBlock(expressionParser)),
                optional(spacing.betweenArgs(), elseBlock(expressionParser)),
                optional(spacing.cosSameLine(), expressionParser.statement())
        );
    }

    /**
     * The char ' ' demands exactly one space after the keyword, whereas ElseIf accepts betweenArgs
     * spacing and While makes the space optional.
     */
    Rule ifBlock(final ExpressionParser expressionParser) {
        return sequence(shortValueToken(FlowCtl.IF), ' ', combinedExpression(expressionParser), spacing.comments(), expressionParser.codeBlock());
    }

    Rule elseIfBlock(final ExpressionParser expressionParser) {
        return sequence(token(FlowCtl.ELSEIF), spacing.betweenArgs(), combinedExpression(expressionParser), spacing.comments(), expressionParser.codeBlock());
    }

    Rule elseBlock(final ExpressionParser expressionParser) {
        return sequence(token(FlowCtl.ELSE), spacing.comments(), expressionParser.codeBlock());
    }

    Rule whileStatement(final ExpressionParser expressionParser) {
        return sequence(
                shortValueToken(FlowCtl.WHILE),
                optional(' '),
                combinedExpression(expressionParser),
                spacing.comments(),
                expressionParser.codeBlock(),
                optional(spacing.cosSameLine(), expressionParser.statement()));
    }

    /**
     * Any number of #dim lines may sit between the Try block and Catch, and the Catch variable is
     * optional, so a bare Catch { } also parses.
     */
    Rule tryCatchStatement(final ExpressionParser expressionParser) {
        return sequence(
                token(FlowCtl.TRY), spacing.comments(), expressionParser.codeBlock(),
                zeroOrMore(spacing.betweenLines(), zeroOrMore(wsp()), preprocessor.hashDim(expressionParser)),
                spacing.betweenArgs(), token(FlowCtl.CATCH), spacing.betweenArgs(), optional(catchArg()), spacing.comments(),
                expressionParser.codeBlock(), optional(spacing.cosSameLine(), expressionParser.statement())
        );
    }

    /**
     * The parenthesised form is tried first, so "Catch (ex)" and "Catch ex" both push ex as
     * Variables.LOCAL.
     */
    Rule catchArg() {
        return firstOf(
                sequence(
                        token(Symbols.LPAREN),
                        spacing.betweenArgs(),
                        identifiers.local(Variables.LOCAL),
                        optional(spacing.spaces()),
                        token(Symbols.RPAREN)),
                identifiers.local(Variables.LOCAL)
        );
    }

    /**
     * One to three colon-joined expressions, as in 1:1:10.
     */
    Rule forParam(final ExpressionParser expressionParser) {
        return join(expressionParser.expression()).using(spacing.betweenArgs(Symbols.COLON)).times(1,3);
    }

    /**
     * The whole header is optional, so "For {" parses; otherwise one space, a reference, the
     * assignment operator and comma-joined forParam lists follow, and "For i=1:1:3,10 {" has two
     * of them.
     */
    Rule forStatement(final ExpressionParser expressionParser) {
        return sequence(
                shortValueToken(FlowCtl.FOR), optional(
                        ' ', references.anyRef(expressionParser), spacing.betweenArgs(BinaryOps.ASSIGN),
                        join(forParam(expressionParser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1)),
                spacing.comments(),
                expressionParser.codeBlock(),
                optional(spacing.cosSameLine(), expressionParser.statement())
        );
    }

    /**
     * Spaces and a comment may end the Do line, newlines may come before While, and unlike the
     * other block forms no statement may follow the condition.
     */
    Rule doWhileStatement(final ExpressionParser expressionParser) {
        return sequence(
                shortValueToken(FlowCtl.DO),
                optional(spacing.spaces(), optional(comments.toEndOfLine())),
                spacing.comments(),
                expressionParser.codeBlock(),
                optional(spacing.spacesOrNewlines()),
                token(FlowCtl.WHILE),
                optional(spacing.spaces()),
                combinedExpression(expressionParser)
        );
    }

    public Rule flowCtl(final ExpressionParser expressionParser) {
        return firstOf(ifStatement(expressionParser), whileStatement(expressionParser),
                tryCatchStatement(expressionParser), forStatement(expressionParser),
                doWhileStatement(expressionParser)
        );
    }

    /**
     * Two or more spaces, or only spaces up to a newline or line comment, match by lookahead alone
     * and push Special.TEST_IMPLICIT in place of a condition; otherwise one space and a condition
     * follow. In "If  Set x=1" the two spaces are left for the spacing.spaces() before Set, and in
     * "If x Set y=1" x is the condition.
     */
    Rule legacyIfStatement(final ExpressionParser expressionParser) {
        return sequence(
                shortValueToken(LegacyFlowCtl.IF),
                firstOf(sequence(
                        firstOf(
                                test(repeat(' ').min(2)),
                                test(repeat(' ').min(0), firstOf(spacing.nl(), comments.lineComment()))
                        ),
                        EMPTY,
                        pushToken(Special.TEST_IMPLICIT)),
                        sequence(' ', combinedExpression(expressionParser))
                ),
                zeroOrMore(spacing.spaces(), expressionParser.statement()),
                EMPTY, pushToken(Special.END_OF_INPUT)
        );
    }

    /**
     * The annotation stops actions from running inside predicates, so the statement tried in
     * testNot pushes no tokens. Statements need at least two spaces after Else, and the rule fails
     * if another space and statement still follow.
     */
    @SkipActionsInPredicates
    public Rule legacyElseStatement(final ExpressionParser expressionParser) {
        return sequence(
                shortValueToken(LegacyFlowCtl.ELSE),
                optional(
                    repeat(' ').min(2),
                    join(expressionParser.statement()).using(spacing.spaces()).min(1)
                ),
                EMPTY,
                pushToken(Special.END_OF_INPUT),
                testNot(spacing.spaces(), expressionParser.statement())
        );
    }

    /**
     * Two or more spaces, seen by lookahead only, mean there is no header and push
     * Special.LEGACY_FOR_INFINITE; otherwise one space and the same header as the block For
     * follow.
     */
    Rule legacyForParam(final ExpressionParser expressionParser) {
        return firstOf(
                sequence(
                        test(repeat(' ').min(2)),
                        EMPTY,
                        pushToken(Special.LEGACY_FOR_INFINITE)
                ),
                sequence(
                    ' ', references.anyRef(expressionParser), spacing.betweenArgs(BinaryOps.ASSIGN),
                    join(forParam(expressionParser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1)
                )
        );
    }

    /**
     * When legacyForParam fails, as at the end of the line, the bare keyword still matches and
     * pushes Special.LEGACY_FOR_INFINITE; Special.END_OF_INPUT is pushed on both paths.
     */
    Rule legacyForStatement(final ExpressionParser expressionParser) {
        return sequence(
                shortValueToken(LegacyFlowCtl.FOR),
                firstOf(
                        sequence(
                            legacyForParam(expressionParser),
                            optional(expressionParser.statementsLine())
                        ),
                        sequence(
                            EMPTY,
                            pushToken(Special.LEGACY_FOR_INFINITE))
                ),
                EMPTY,
                pushToken(Special.END_OF_INPUT)
        );
    }

    public Rule legacyFlowCtl(final ExpressionParser expressionParser) {
        return firstOf(legacyIfStatement(expressionParser), legacyForStatement(expressionParser),
                legacyElseStatement(expressionParser));
    }


}

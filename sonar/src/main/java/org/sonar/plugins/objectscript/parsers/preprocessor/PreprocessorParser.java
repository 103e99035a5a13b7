/*
 * Grammar rules for ObjectScript preprocessor directives and ## functions, built from Grappa
 * combinators. Each public rule takes the ExpressionParser, so expressions inside a directive are
 * parsed by the shared expression grammar, while identifiers and spacing come from the two helper
 * parsers. statement() tries each directive form in turn with firstOf, and keyword() keeps a
 * shorter keyword from matching the start of a longer one. lineText() and parenthesisedText()
 * capture free-form text, which is pushed as one PREPROCESSOR_TEXT token.
 */
package org.sonar.plugins.objectscript.parsers.preprocessor;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.annotations.Cached;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.preprocessor.PreprocessorKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;

/**
 * Parses preprocessor directives (#define, #if, #dim, ...) and preprocessor functions
 * (##expression(..), ##lit(..), ...).
 */
public class PreprocessorParser extends CosParserBase {

  /**
   * Helper parsers are made with Grappa.createParser, as Grappa parsers must be, so their rule
   * methods are instrumented.
   */
  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);

  /**
   * The keyword must not run on into a letter, so that #if is not read from #ifdef.
   */
  @Cached
  Rule keyword(PreprocessorKeywords keyword) {
    // @Cached gives one rule per keyword value. On "#ifdef X", keyword(IF) matches "#if", but the
    // letter 'd' fails testNot, so statement() moves on to the IFDEF branch; the order of branches
    // there depends on this guard.
    return sequence(token(keyword), testNot(identifiers.alnum()));
  }

  /**
   * The rest of the line, as one raw token; a line that ends in ##continue goes on on the next.
   */
  Rule lineText() {
    // Each step takes either ##continue (in any letter case) plus one line break, or one character
    // that is not CR or LF. "\r\n" is tried before '\n' or '\r' so a CRLF counts as one break. The
    // match stops at the first other line break, must hold at least one character, and is pushed
    // as one token only after the whole match.
    return sequence(
        oneOrMore(firstOf(sequence(ignoreCase("##continue"), firstOf("\r\n", '\n', '\r')), noneOf("\r\n"))),
        pushToken(Literals.PREPROCESSOR_TEXT));
  }

  /**
   * Raw text with balanced parentheses.
   */
  Rule parenthesisedText() {
    // Text runs are joined by nested groups that recurse into this rule. For "a(b(c))d" the runs
    // are "a" and "d", joined by the group "(b(c))". An unmatched ')' ends the match.
    return join(zeroOrMore(noneOf("()"))).using(sequence('(', parenthesisedText(), ')')).min(1);
  }

  /**
   * #dim a,b As [list Of] Cls = expr
   */
  public Rule hashDim(ExpressionParser expr) {
    // For "#dim a, b As %String = 1", spaces may surround the commas. The As clause and the
    // assignment are each optional, and each needs its own leading spaces.
    return sequence(
        keyword(PreprocessorKeywords.DIM),
        spacing.spaces(),
        join(identifiers.local(Variables.LOCAL)).using(spacing.spaces(Symbols.COMMA)).min(1),
        optional(spacing.spaces(), identifiers.asClass()),
        optional(spacing.spaces(BinaryOps.ASSIGN), expr.expression()));
  }

  /**
   * ##expression, ##safeexpression and ##function take an expression; ##lit, ##quote and ##unique
   * raw text.
   */
  public Rule hashExpression(ExpressionParser expr) {
    // The expression forms allow spacing inside the parentheses and need exactly one expression.
    // In the text forms, testNot(')') skips the text token when the parenthesis closes at once, so
    // "##lit()" pushes no text.
    return firstOf(
        sequence(
            firstOf(
                token(PreprocessorKeywords.EXPRESSION),
                token(PreprocessorKeywords.SAFEEXPRESSION),
                token(PreprocessorKeywords.FUNCTION)),
            token(Symbols.LPAREN),
            spacing.betweenArgs(),
            expr.expression(),
            spacing.betweenArgs(),
            token(Symbols.RPAREN)),
        sequence(
            firstOf(
                token(PreprocessorKeywords.LIT),
                token(PreprocessorKeywords.QUOTE),
                token(PreprocessorKeywords.UNIQUE)),
            token(Symbols.LPAREN),
            optional(testNot(')'), parenthesisedText(), pushToken(Literals.PREPROCESSOR_TEXT)),
            token(Symbols.RPAREN)));
  }

  /**
   * One directive, up to the end of its line.
   */
  public Rule statement(ExpressionParser expr) {
    // The first matching branch wins. #else and #endif take nothing after them. For "#define
    // Max(a,b) a>b", the parameter list is optional and may be empty, and the body is optional
    // line text. #execute and #sqlcompile need non-empty text.
    return firstOf(
        hashDim(expr),
        sequence(
            firstOf(keyword(PreprocessorKeywords.IF), keyword(PreprocessorKeywords.ELSEIF)),
            spacing.spaces(),
            expr.expression()),
        sequence(
            firstOf(keyword(PreprocessorKeywords.IFDEF), keyword(PreprocessorKeywords.IFNDEF)),
            spacing.spaces(),
            identifiers.macroRef()),
        keyword(PreprocessorKeywords.ELSE),
        keyword(PreprocessorKeywords.ENDIF),
        sequence(
            firstOf(keyword(PreprocessorKeywords.DEFINE), keyword(PreprocessorKeywords.DEF1ARG)),
            spacing.spaces(),
            identifiers.macroRef(),
            optional(
                token(Symbols.LPAREN),
                join(identifiers.local(Variables.LOCAL)).using(spacing.spaces(Symbols.COMMA)).min(0),
                token(Symbols.RPAREN)),
            optional(spacing.spaces(), lineText())),
        sequence(keyword(PreprocessorKeywords.UNDEF), spacing.spaces(), identifiers.macroRef()),
        sequence(keyword(PreprocessorKeywords.INCLUDE), spacing.spaces(), identifiers.includeFile()),
        sequence(
            keyword(PreprocessorKeywords.IMPORT),
            spacing.spaces(),
            join(identifiers.classRef(References.PACKAGE)).using(spacing.spaces(Symbols.COMMA)).min(1)),
        sequence(
            firstOf(keyword(PreprocessorKeywords.EXECUTE), keyword(PreprocessorKeywords.SQLCOMPILE)),
            spacing.spaces(),
            lineText()));
  }
}

/*
 * Recognizes embedded SQL, HTML and JavaScript blocks inside ObjectScript, each optionally
 * followed by a line comment. The body is matched by character-level rules that balance delimiters
 * and step over quoted strings, comments and #(...)# embedded expressions. The matched body is
 * pushed as one SQL, HTML or JS literal token between the opening and closing delimiter tokens.
 */
package org.sonar.plugins.objectscript.parsers.statements;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.functions.Statics;
import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.base.CommentsParser;
import org.sonar.plugins.objectscript.parsers.base.LiteralsParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;

public class StaticsParser extends CosParserBase {

  protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);
  protected final LiteralsParser literals = Grappa.createParser(LiteralsParser.class);
  protected final CommentsParser comments = Grappa.createParser(CommentsParser.class);

  /**
   * Stops before the line break, so the newline is left for the caller.
   */
  public Rule sqlComment() {
    return sequence("--", zeroOrMore(noneOf("\r\n")));
  }

  /**
   * Accepts balanced parentheses, for example "a (b (c)) d". Comments and quoted strings (where
   * '' is a quote) are listed before noneOf("()"), so a parenthesis inside them does not count
   * toward the balance.
   */
  Rule sqlLiteral() {
    // Recursion through the separator allows nesting to any depth. Because each run is zeroOrMore,
    // an empty body is accepted, as in SQL().
    return join(zeroOrMore(firstOf(sqlComment(), sequence("/*", zeroOrMore(testNot("*/"), ANY), "*/"),
            sequence('\'', zeroOrMore(firstOf("''", noneOf("'"))), '\''), noneOf("()"))))
        .using(sequence('(', sqlLiteral(), ')')).min(1);
  }

  /**
   * The two forms differ only in that the second wraps the parenthesized body in LBRACKET and
   * RBRACKET tokens.
   */
  Rule sql() {
    return firstOf(
        sequence(
            token(Statics.SQL),
            token(Symbols.LPAREN),
            sqlLiteral(),
            pushToken(Literals.SQL),
            token(Symbols.RPAREN)),
        sequence(
            token(Statics.SQL),
            token(Symbols.LBRACKET),
            token(Symbols.LPAREN),
            sqlLiteral(),
            pushToken(Literals.SQL),
            token(Symbols.RPAREN),
            token(Symbols.RBRACKET)));
  }

  /**
   * Inside the body a '<' is accepted unless it begins "</script>". In "<script>if (a<b)
   * x</script>", the '<' before b is body text and the later "</script>" ends the match.
   */
  Rule htmlScript() {
    return sequence(
        "<script",
        zeroOrMore(noneOf(">")),
        '>',
        join(zeroOrMore(noneOf("<")))
            .using(sequence('<', testNot("/script>")))
            .min(1),
        "</script>");
  }

  /**
   * Bare "readonly" takes no value, while "uk-" names may take one. The value choices are the same
   * as in htmlAttribute, and spaces are optional on both sides.
   */
  Rule htmlSpecialAttribute() {
    return sequence(
        optional(spacing.spaces()),
        firstOf(
            "readonly",
            sequence(
                "uk-",
                oneOrMore(firstOf(alpha(), digit(), '-', ':')),
                optional(
                    optional(spacing.spaces()),
                    '=',
                    optional(spacing.spaces()),
                    firstOf(
                        sequence('"', zeroOrMore(firstOf(noneOf("\"#"), htmlCosExpression())), '"'),
                        sequence(
                            '\'', zeroOrMore(firstOf(noneOf("'#"), htmlCosExpression())), '\''),
                        sequence('#', zeroOrMore(firstOf(noneOf("#"), htmlCosExpression())), '#'),
                        literals.stringLiteral(),
                        sequence('"', oneOrMore(noneOf(";\r\n")), ";", '"'),
                        sequence('\'', oneOrMore(noneOf(";\r\n")), ";", '\''),
                        oneOrMore(digit()),
                        oneOrMore(alpha()))))),
        optional(spacing.spaces()));
  }

  /**
   * The quoted forms that allow #(...)# expressions are tried before stringLiteral and the forms
   * ending in ';'. Unquoted values are digits only or letters only.
   */
  Rule htmlAttribute() {
    return sequence(
        oneOrMore(firstOf(alpha(), digit(), '-', ':')),
        optional(spacing.spaces()),
        '=',
        optional(spacing.spaces()),
        firstOf(
            sequence('"', zeroOrMore(firstOf(noneOf("\"#"), htmlCosExpression())), '"'),
            sequence('\'', zeroOrMore(firstOf(noneOf("'#"), htmlCosExpression())), '\''),
            sequence('#', zeroOrMore(firstOf(noneOf("#"), htmlCosExpression())), '#'),
            literals.stringLiteral(),
            sequence('"', oneOrMore(noneOf(";\r\n")), ";", '"'),
            sequence('\'', oneOrMore(noneOf(";\r\n")), ";", '\''),
            oneOrMore(digit()),
            oneOrMore(alpha())));
  }

  /**
   * A ')' counts as body text unless it is followed by '#'. In "#(a(1))#", the first ')' is
   * followed by ')' and stays in the body, and the second ends the expression.
   */
  Rule htmlCosExpression() {
    return sequence(
        "#(",
        join(zeroOrMore(noneOf(")")))
            .using(sequence(')', testNot("#")))
            .min(1),
        ")#");
  }

  /**
   * Script blocks and comments are excluded because other rules handle them. The rule accepts
   * doctype declarations, closing tags, and opening tags with attributes, spacing, embedded
   * expressions, stray '#' and an optional self-closing '/'.
   */
  Rule htmlTagAny() {
    return sequence(
        '<',
        testNot(firstOf("script", "!--")),
        firstOf(
            sequence(
                '!',
                ignoreCase("doctype"),
                zeroOrMore(noneOf(">"))),
            sequence('/', oneOrMore(firstOf(alpha(), digit()))),
            sequence(
                oneOrMore(firstOf(alpha(), digit())),
                zeroOrMore(
                    firstOf(
                        htmlSpecialAttribute(),
                        htmlAttribute(),
                        spacing.spacesOrNewlines(),
                        htmlCosExpression(),
                        '#')),
                optional('/'))),
        '>');
  }

  /**
   * A '-' is body text unless it begins "->", so "<!-- a-b -->" ends only at the final "-->".
   */
  Rule htmlComment() {
    return sequence(
        "<!--",
        join(zeroOrMore(noneOf("-")))
            .using(sequence('-', testNot("->")))
            .min(1),
        "-->");
  }

  /**
   * Text without '<' or '>' is interleaved with comments; htmlNonScript alternates this with tags,
   * and htmlLiteral alternates both with script blocks.
   */
  Rule htmlNonTag() {
    return join(zeroOrMore(noneOf("<>"))).using(htmlComment()).min(1);
  }

  Rule htmlNonScript() {
    return join(htmlNonTag()).using(htmlTagAny()).min(0);
  }

  Rule htmlLiteral() {
    return join(htmlNonScript()).using(htmlScript()).min(1);
  }

  /**
   * The body is matched by jsLiteralSimple, which balances nested '<' and '>'. In &html<<b>x</b>>,
   * the body is "<b>x</b>" and the last '>' is the GT token.
   */
  Rule html() {
    return sequence(
        token(Statics.HTML),
        token(Symbols.LT),
        jsLiteralSimple(),
        pushToken(Literals.HTML),
        token(Symbols.GT));
  }

  /**
   * The string ends at the next matching quote character. A '#' is literal unless followed by '(',
   * where a #(...)# expression is matched instead.
   */
  Rule jsString(String quote) {
    return sequence(
        quote,
        join(join(zeroOrMore(noneOf("#" + quote)))
            .using(sequence('#', testNot("(")))
            .min(1))
                .using(htmlCosExpression())
                .min(0),
        quote);
  }

  /**
   * Strings, embedded expressions and nested {...} literals are separators, so quotes inside them
   * do not end the brace content.
   */
  Rule jsBraceContent() {
    return join(
            zeroOrMore(
                firstOf(noneOf("'\""), sequence('#', testNot("(")))))
        .using(
            firstOf(
                sequence('{', jsLiteral(), '}'),
                htmlCosExpression(),
                jsString("\""),
                jsString("'")))
        .min(1);
  }

  /**
   * ')' is excluded from plain text, so the content stops at the first closing parenthesis outside
   * a string or expression.
   */
  Rule jsParensContent() {
    return join(
            zeroOrMore(
                firstOf(noneOf("'\")"), sequence('#', testNot("(")))))
        .using(firstOf(htmlCosExpression(), jsString("\""), jsString("'")))
        .min(1);
  }

  /**
   * Balances '<>', '()' and '{}' pairs and steps over strings and #(...)# expressions, recursing
   * through the nested forms.
   */
  Rule jsLiteral() {
    return join(
            zeroOrMore(
                firstOf(
                    noneOf("'\"({<>"), sequence('#', testNot("(")))))
        .using(
            firstOf(
                sequence('<', jsLiteral(), '>'),
                sequence('(', jsParensContent(), ')'),
                sequence('{', jsBraceContent(), '}'),
                htmlCosExpression(),
                jsString("\""),
                jsString("'")))
        .min(1);
  }

  /**
   * Only angle brackets are balanced here; quotes and parentheses are ordinary text. A script
   * block is matched as a whole, so a '>' inside it does not close the literal.
   */
  Rule jsLiteralSimple() {
    return join(
            zeroOrMore(noneOf("<>")))
        .using(firstOf(htmlScript(), sequence('<', jsLiteralSimple(), '>')))
        .min(1);
  }

  /**
   * Accepts JS, JAVASCRIPT or JSCRIPT as the keyword; the body rule is the same one html() uses.
   */
  Rule js() {
    return sequence(
        oneTokenAmong(Statics::fromString, Statics.JS, Statics.JAVASCRIPT, Statics.JSCRIPT),
        token(Symbols.LT),
        jsLiteralSimple(),
        pushToken(Literals.JS),
        token(Symbols.GT));
  }

  /**
   * sql is tried before html and js. A line comment may follow the closing delimiter on the same
   * line.
   */
  public Rule anyStatic() {
    return sequence(
        firstOf(sql(), html(), js()),
        optional(comments.lineComment())
    );
  }
}

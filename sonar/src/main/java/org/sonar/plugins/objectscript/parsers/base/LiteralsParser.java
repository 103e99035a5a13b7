/*
 * Grappa rules for literals: numbers, double-quoted and JSON strings, pattern-match patterns,
 * brace-balanced text, XData content and MIME types. The raw rules only match text, and their
 * typed variants push a Literals token or one given by the caller afterwards. The raw rules also
 * serve as parts of other rules, as stringLiteral() does inside literal() and inside the SQL name
 * rules of IdentifiersParser.
 */
package org.sonar.plugins.objectscript.parsers.base;

import com.github.fge.grappa.annotations.Cached;
import com.github.fge.grappa.matchers.base.Matcher;
import com.github.fge.grappa.rules.Rule;
import com.sonar.sslr.api.TokenType;

import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.grappa.matchers.XdataContentMatcher;

public class LiteralsParser extends CosParserBase {
    /**
     * A shared static matcher for XData content, which xdata() follows with a Literals.XDATA
     * token.
     */
    protected static final Matcher XDATA = new XdataContentMatcher();

    public Rule literal() {
        return firstOf(
                number(),
                stringLiteral(Literals.STRING)
        );
    }

    /**
     * Runs of non-quote characters joined by doubled quotes, so in "say ""hi""" the content reads
     * say , "", hi, "" and the next lone quote ends the literal.
     */
    Rule doubleQuotedContent() {
        return join(doubleQuotedNormal()).using(doubleQuotedSpecial()).min(0);
    }

    Rule doubleQuotedNormal() {
        return zeroOrMore(noneOf("\""));
    }

    Rule doubleQuotedSpecial() {
        return string("\"\"");
    }

    public Rule stringLiteral() {
        return sequence('"', doubleQuotedContent(), '"');
    }

    @Cached
    public Rule stringLiteral(final TokenType tokenType) {
        return sequence(stringLiteral(), pushToken(tokenType));
    }

    /**
     * In JSON strings a backslash escapes the character after it, so an escaped quote does not
     * end the literal and an escaped backslash does not escape the quote after it.
     */
    public Rule jsonStringLiteral() {
        return sequence('\"',
                zeroOrMore(
                        firstOf(
                                sequence('\\', ANY),
                                noneOf("\""))
                ),
                '\"');
    }

    @Cached
    public Rule jsonStringLiteral(final TokenType tokenType) {
        return sequence(jsonStringLiteral(), pushToken(tokenType));
    }

    /**
     * Optional minus, a mantissa and an optional exponent. "-1.5E+3", "5." and ".5" match, but "."
     * alone does not. An 'E' or 'e' starts the exponent.
     */
    public Rule number() {
        return sequence(
                sequence(optional('-'), mantissa(), optional(exponent())),
                pushToken(Literals.NUMBER));
    }

    Rule mantissa() {
        return firstOf(
                sequence(digits(), optional(decimalSeparator(), optional(digits()))),
                sequence(decimalSeparator(), digits())
        );
    }

    /**
     * An E or e, an optional sign and at least one digit; since the exponent is optional in
     * number(), "1E" matches only 1 and leaves the E.
     */
    Rule exponent() {
        return sequence(exp(), optional(anyOf("+-")), digits());
    }

    Rule digits() {
        return oneOrMore(digit());
    }

    Rule decimalSeparator() {
        return ch('.');
    }

    Rule exp() {
        return anyOf("Ee");
    }

    /**
     * An optional repeat count such as 3, 1.3 or .5, followed by letter codes, a quoted string or
     * a parenthesised comma list of nested elements, so 3N, 1"-" and 1(1A,1N) are each one
     * element.
     */
    Rule cosPatternElement() {
        return sequence(
                zeroOrMore(digit()),
                optional('.'),
                zeroOrMore(digit()),
                firstOf(
                        oneOrMore(alpha()),
                        sequence('"', doubleQuotedContent(), '"'),
                        sequence('(', join(oneOrMore(cosPatternElement())).using(',').min(1), ')')
                )
        );
    }

    public Rule cosPattern() {
        return sequence(oneOrMore(cosPatternElement()), pushToken(Literals.COS_PATTERN));
    }

    /**
     * Recursive: brace-free text is joined by nested brace groups, so {a{b}c} matches as a, {b},
     * c, and an unclosed brace makes the whole match fail.
     */
    public Rule pairedBraces() {
        return sequence('{', join(zeroOrMore(noneOf("{}"))).using(pairedBraces()).min(0), '}');
    }

    @Cached
    public Rule pairedBraces(final TokenType tokenType) {
        return sequence(pairedBraces(), pushToken(tokenType));
    }

    public Rule xdata() {
        return sequence(
                XDATA,
                pushToken(Literals.XDATA));
    }

    /**
     * Letter-only parts joined by hyphens on each side of '/', so text/plain and
     * application/x-json match, but digits and dots belong to no part.
     */
    Rule mimeTypePart() {
        return join(oneOrMore(alpha())).using('-').min(1);
    }

    Rule mimeTypeValue() {
        return sequence(mimeTypePart(), '/', mimeTypePart());
    }

    public Rule mimeType() {
        return sequence(mimeTypeValue(), pushToken(Literals.MIMETYPE));
    }
}

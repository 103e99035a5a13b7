/*
 * Rules for names: locals, labels, routines, methods, globals, macros, mnemonics, class and
 * include-file references, plus helpers for SQL names and parenthesised lists. Many rules take a
 * TokenType and push it after the match, and the ones marked @Cached build one rule per distinct
 * argument. Local names all go through the one shared CosIdentifierMatcher, and dotted names such
 * as class references are built by joining locals on '.'.
 */
package org.sonar.plugins.objectscript.parsers.base;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.annotations.Cached;
import com.github.fge.grappa.annotations.DontExtend;
import com.github.fge.grappa.rules.Rule;
import com.sonar.sslr.api.TokenType;

import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ObjectScriptCollections;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.grappa.matchers.CosIdentifierMatcher;

public class IdentifiersParser extends CosParserBase {
    protected static final Rule COS_IDENTIFIER = new CosIdentifierMatcher();

    protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);
    protected final LiteralsParser literals = Grappa.createParser(LiteralsParser.class);

    @DontExtend
    public Rule cosIdentifier() {
        return COS_IDENTIFIER;
    }

    /**
     * Letters, digits, '~' and '#'; global() uses it for the segments after each dot.
     */
    public Rule regular() {
        return oneOrMore(alnumSpecialChars());
    }

    /**
     * Letters, digits and '%' in any order, e.g. %Main1, and then the given token is pushed.
     */
    @Cached
    public Rule label(final TokenType tokenType) {
        return sequence(
                oneOrMore(firstOf(alnum(), '%', digit())),
                pushToken(tokenType));
    }

    public Rule local() {
        return cosIdentifier();
    }

    /**
     * Dot-separated segments of letters, digits and '%', such as %Api.Util, with one token pushed
     * for the whole name.
     */
    public Rule routine(final TokenType tokenType) {
        return sequence(
                join(oneOrMore(firstOf(alnum(), '%', digit()))).using('.').min(1),
                pushToken(tokenType));
    }

    /**
     * A double-quoted name of at least one character that may not contain a quote or a line break.
     */
    Rule localQuoted() {
        return sequence('"', oneOrMore(noneOf("\r\n\"")), '"');
    }

    @Cached
    public Rule local(final TokenType tokenType) {
        return sequence(local(), pushToken(tokenType));
    }

    /**
     * An optional leading '%' followed by letters and digits, e.g. %MyMacro, pushed as
     * References.MACRO.
     */
    public Rule macroRef() {
        return sequence(
                sequence(optional('%'), repeat(alnum()).min(1)),
                pushToken(References.MACRO)
        );
    }

    public Rule mnemonic() {
        return sequence(sequence("/", oneOrMore(alnum())), pushToken(References.MNEMONIC));
    }

    /**
     * A local name with an optional '$' in front, or a quoted name; the token covers whichever
     * form matched.
     */
    @Cached
    public Rule method(final TokenType tokenType) {
        return sequence(
                firstOf(
                    sequence(optional('$'),local()),
                    localQuoted()),
                pushToken(tokenType));
    }

    @Cached
    public Rule localExtended(final TokenType tokenType) {
        return sequence(
                firstOf(local(), localQuoted()),
                pushToken(tokenType));
    }

    /**
     * A local name followed by any number of '.'-prefixed regular segments, or a lone '%' when no
     * local name matches.
     */
    public Rule global() {
        return firstOf(sequence(local(), zeroOrMore('.', regular())), '%');
    }

    @Cached
    public Rule global(final TokenType tokenType) {
        return sequence(global(), pushToken(tokenType));
    }

    public Rule alnum() {
        return firstOf(alpha(), digit());
    }

    public Rule alnumSpecialChars() {
        return firstOf(alpha(), digit(), '~', '#');
    }

    /**
     * The bare name is tried first and then the same name inside double quotes, and both push
     * tokenType.
     */
    @Cached
    public Rule classRef(final TokenType tokenType, boolean allowDQuotes) {
        return firstOf(classRef(tokenType),
                sequence(token(Symbols.DQUOTE), classRef(tokenType), token(Symbols.DQUOTE))
        );
    }

    @Cached
    public Rule classRef(final TokenType tokenType) {
        return sequence(join(local()).using('.').min(1), pushToken(tokenType));
    }

    public Rule clientnameRef() {
        return oneOrMore(firstOf(alnum(), anyOf("_.")));
    }

    public Rule includeFile() {
        return sequence(
                join(local()).using('.').min(1),
                pushToken(References.INCLUDEFILE)
        );
    }

    /**
     * Matches As, then optionally a collection keyword followed by Of, and then a class name that
     * may be quoted, as in As <collection> Of Pkg.Cls.
     */
    public Rule asClass() {
        return sequence(token(ClassKeywords.AS), zeroOrMore(wsp()),
                optional(oneTokenAmong(ObjectScriptCollections::fromString, ObjectScriptCollections.values()),
                        spacing.spaces(), token(ClassKeywords.OF), spacing.spaces()
                ),
                classRef(References.CLASS, true)
        );
    }

    /**
     * Either a single element or a parenthesised group read as any run of elements and comma
     * separators, so "(A,B)" matches, and so does "(A,,B)".
     */
    public Rule oneOrList(final Rule elementRule) {
        return firstOf(
                elementRule,
                sequence(token(Symbols.LPAREN), optional(spacing.spaces()),
                        oneOrMore(firstOf(elementRule, spacing.spaces(Symbols.COMMA))),
                        optional(spacing.spaces()), token(Symbols.RPAREN)));
    }

    public Rule classesList() {
        return oneOrList(classRef(References.CLASS));
    }

    /**
     * A string literal, or a name that starts with a letter, '%' or '_' and goes on with letters,
     * digits, '_', '@', '#' or '$'.
     */
    public Rule sql() {
        return firstOf(
                literals.stringLiteral(),
                sequence(
                        firstOf(alpha(), '%', '_'),
                        zeroOrMore(firstOf(alnum(), digit(), '_', '@', '#', '$'))
                )
        );
    }

    public Rule sqlDelimiter() {
        return firstOf(literals.stringLiteral(), '~');
    }
}

/*
 * Registers the SSLR parser rules for a class foreign-key declaration, with FOREIGN_KEY as the
 * top-level rule and the other three keys as its parts. The declaration is the keyword and key
 * name, then a parenthesised list of one or more of the class's own properties. A REFERENCES
 * clause naming the target class follows, then an optional bracketed modifier block and a required
 * semicolon.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.ForeignKeyModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.ForeignKeyModifierValue;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

@SuppressWarnings("java:S115")
/**
 * Grammar rules to define a ForeignKey.<br/>
 */
public enum ForeignKeyGrammar implements GrammarRuleKey {
    FK_MODIFIER,
    FK_MODIFIERS,
    FK_REF,
    FOREIGN_KEY
    ;

    /**
     * FK_MODIFIER tries its alternatives in the listed order, so the bare INTERNAL and NOCHECK
     * come first. ONDELETE, ONUPDATE and SQLNAME each need '=' followed by their own value token
     * type.
     */
    public static void injectInto(final LexerfulGrammarBuilder builder) {
        builder.rule(FK_MODIFIER).is(builder.firstOf(
                ForeignKeyModifier.INTERNAL,
                ForeignKeyModifier.NOCHECK,
                builder.sequence(ForeignKeyModifier.ONDELETE, BinaryOps.ASSIGN, ForeignKeyModifierValue.ONDELETE),
                builder.sequence(ForeignKeyModifier.ONUPDATE, BinaryOps.ASSIGN, ForeignKeyModifierValue.ONUPDATE),
                builder.sequence(ForeignKeyModifier.SQLNAME, BinaryOps.ASSIGN, ForeignKeyModifierValue.SQLNAME)
        ));
        // The block must be non-empty and comma-separated: '[' FK_MODIFIER ',' FK_MODIFIER ']'
        // gives two modifier nodes, and '[]' fails.
        builder.rule(FK_MODIFIERS).is(
                Symbols.LBRACKET, FK_MODIFIER, builder.zeroOrMore(Symbols.COMMA, FK_MODIFIER), Symbols.RBRACKET
        );

        // The target's unique-index list is optional, so a reference with empty parentheses
        // matches, but the parentheses themselves are required.
        builder.rule(FK_REF).is(ClassKeywords.REFERENCES, References.CLASS, Symbols.LPAREN,
                builder.optional(References.UNIQUE_INDEX, builder.zeroOrMore(Symbols.COMMA, References.UNIQUE_INDEX)), Symbols.RPAREN);

        // Modifiers are only accepted after the REFERENCES clause and before the semicolon; a
        // block placed anywhere else fails the rule.
        builder.rule(FOREIGN_KEY).is(
                ClassKeywords.FOREIGNKEY,
                ClassElements.FOREIGNKEY, Symbols.LPAREN, References.SELF_PROPERTY, builder.zeroOrMore(Symbols.COMMA, References.SELF_PROPERTY), Symbols.RPAREN,
                FK_REF, builder.optional(FK_MODIFIERS),
                Symbols.SEMICOLON
        );
    }

}

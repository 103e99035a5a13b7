/*
 * Builds the SSLR rules for a class projection. The declaration is the keyword and name, a
 * required class, then optional class properties and an optional bracketed modifier block, ending
 * with a semicolon.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.ProjectionModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

@SuppressWarnings("java:S115")
/**
 * Grammar rules to define a Projection with its modifiers.<br/>
 */
public enum ProjectionGrammar implements GrammarRuleKey {
    PROJECTION_MODIFIER,
    PROJECTION_MODIFIERS,
    PROJECTION,
    ;

    /**
     * INTERNAL is the only accepted modifier, but the comma-separated list still lets it repeat
     * within one block. ASCLASS is required here, whereas the index, method and parameter rules
     * make it optional, so a projection with no class fails.
     */
    public static void injectInto(final LexerfulGrammarBuilder builder) {
        // ProjectionModifier ::= “INTERNAL”
        builder.rule(PROJECTION_MODIFIER).is(
                ProjectionModifier.INTERNAL
        );

        // ProjectionModifiers ::= '[' ProjectionModifier (',' ProjectionModifier)* ']'
        builder.rule(PROJECTION_MODIFIERS).is(
                Symbols.LBRACKET, PROJECTION_MODIFIER, builder.zeroOrMore(Symbols.COMMA, PROJECTION_MODIFIER),
                Symbols.RBRACKET
        );

        // Projection ::= “PROJECTION” projection “AS” projectionClass [ClassProperties] [ProjectionModifiers] ';'
        builder.rule(PROJECTION).is(
                ClassKeywords.PROJECTION,
                ClassElements.PROJECTION,
                AsClassGrammar.ASCLASS,
                builder.optional(ClassGrammar.CLASSPROPERTIES),
                builder.optional(PROJECTION_MODIFIERS),
                Symbols.SEMICOLON
        );
    }

}

/*
 * Builds the SSLR rules for a class parameter declaration. The declaration is the keyword and
 * name, then optionally a class, class properties, a bracketed modifier block and an '=' default
 * value, in that order, and it ends with a semicolon. The two modifier rules exist only to serve
 * PARAMETER.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.grammars.ExpressionGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.ParameterModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.ParameterModifierValue;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

@SuppressWarnings("java:S115")
/**
 * Grammar rules to define a Parameter with its modifiers.<br/>
 */
public enum ParameterGrammar implements GrammarRuleKey {
    PARAMETER,
    /**
     * The bare ABSTRACT, FINAL and INTERNAL are tried before CONSTRAINT and FLAGS, which both need
     * '=' and a value. CONSTRAINT accepts any string literal, while FLAGS takes its own value
     * token type.
     */
    PARAMETER_MODIFIER,
    PARAMETER_MODIFIERS,
    ;

    /**
     * Here CLASSPROPERTIES is its own optional part rather than nested under ASCLASS, so class
     * properties may appear with no class given. The modifier block must come before the '='
     * default, and the default is limited to a number, a string or a braced expression. Any other
     * value, or modifiers placed after the default, fails before the semicolon.
     */
    public static void injectInto(final LexerfulGrammarBuilder builder) {
        // ParameterModifier ::=   “ABSTRACT”
        //                          | “CONSTRAINT=” constraints
        //                          | “FINAL”
        //                          | “FLAGS=” flags
        //                          | “INTERNAL”
        builder.rule(PARAMETER_MODIFIER).is(
                builder.firstOf(
                    ParameterModifier.ABSTRACT,
                    ParameterModifier.FINAL,
                    ParameterModifier.INTERNAL,
                    builder.sequence(
                            ParameterModifier.CONSTRAINT, BinaryOps.ASSIGN, Literals.STRING
                    ),
                    builder.sequence(
                            ParameterModifier.FLAGS, BinaryOps.ASSIGN, ParameterModifierValue.FLAGS
                    )
                )
        );

        // ParameterModifiers ::= '[' ParameterModifier (',' ParameterModifier)* ']'
        builder.rule(PARAMETER_MODIFIERS).is(
                Symbols.LBRACKET, PARAMETER_MODIFIER, builder.zeroOrMore(Symbols.COMMA, PARAMETER_MODIFIER),
                Symbols.RBRACKET
        );

        // Parameter
        builder.rule(PARAMETER).is(
                ClassKeywords.PARAMETER,
                ClassElements.PARAMETER,
                builder.optional(AsClassGrammar.ASCLASS),
                builder.optional(ClassGrammar.CLASSPROPERTIES),
                builder.optional(PARAMETER_MODIFIERS),
                builder.optional(
                        BinaryOps.ASSIGN,
                        builder.firstOf(
                                Literals.NUMBER,
                                Literals.STRING,
                                builder.sequence(Symbols.LBRACE, ExpressionGrammar.EXPRESSION, Symbols.RBRACE)
                        )
                ),
                Symbols.SEMICOLON
        );
    }

}

/*
 * Builds the SSLR rules for an index declaration, which has two shapes. One is ON a property or a
 * parenthesised property list, optionally followed by an index class with class properties and
 * then bracketed modifiers. The other is a bare block that must start with EXTENT. The collation,
 * property and property-list rules call skip(), so their matches are attached directly to the
 * enclosing node instead of forming their own AST nodes. The DATA= modifier reuses the
 * property-list rule, so full property lists, collations included, can appear inside a modifier
 * block.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ObjectScriptCollectionParts;
import org.sonar.plugins.objectscript.api.ast.tokens.collations.IndexCollation;
import org.sonar.plugins.objectscript.api.ast.tokens.collations.IndexCollationValue;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.IndexModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.IndexModifierValue;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

@SuppressWarnings("java:S115")
/**
 * Grammar rules to define an Index.<br/>
 */
public enum IndexGrammar implements GrammarRuleKey {
    /**
     * Alternatives are tried in order, so the built-in collation names win before the class
     * fallback. SQLSTRING, SQLUPPER and TRUNCATE match with or without a parenthesised value. When
     * a class is followed by '(', the fallback fails, the optional AS in INDEX_PROPERTY backs off,
     * and the input from AS onward is left for the ASCLASS part of INDEX.
     */
    INDEX_PROPERTY_COLLATION,
    /**
     * A path starts with one of the class's own properties and may continue through dotted
     * properties: a.b.c gives one SELF_PROPERTY and then two DOT PROPERTY pairs. ELEMENTS or KEYS
     * may only end such a path, never a pseudo-field, while the AS collation may follow either
     * form.
     */
    INDEX_PROPERTY,
    /**
     * A single property needs no parentheses. A list must be parenthesised and hold at least one
     * property, so '()' fails. The bare form is tried first, so input starting with '(' falls
     * through to the second branch.
     */
    INDEX_PROPERTIES,
    /**
     * Bare keyword modifiers are tried before the '=' forms. DATA takes a full INDEX_PROPERTIES
     * value, so both a single property and a parenthesised list are accepted there.
     */
    INDEX_MODIFIER,
    /**
     * The block must be non-empty and comma-separated inside square brackets; EXTENT is also
     * accepted here as an ordinary modifier.
     */
    INDEX_MODIFIERS,
    /**
     * EXTENT must be the first entry, and any further comma-separated modifiers are allowed after
     * it. INDEX uses this rule as its alternative to the ON clause.
     */
    INDEX_MODIFIER_EXTEND,
    /**
     * The ON form is tried first. If ON does not follow the index name, the parser falls back to
     * the EXTENT block, so an extent index holds no properties. Class properties are only accepted
     * after an ASCLASS, and both forms must end with the semicolon.
     */
    INDEX;

    public static void injectInto(final LexerfulGrammarBuilder builder) {
        // COLLATIONS
        // PropertyCollation ::= EXACT | MVR | PLUS | MINUS | SQLSTRING ['(' value ')']
        //                         | SQLUPPER ['(' value ')']
        //                         | TRUNCATE ['(' value ')'] | class
        builder.rule(INDEX_PROPERTY_COLLATION).is(
                builder.firstOf(
                        IndexCollation.EXACT,
                        IndexCollation.MVR,
                        IndexCollation.PLUS,
                        IndexCollation.MINUS,
                        builder.sequence(IndexCollation.SQLSTRING, builder.optional(Symbols.LPAREN, IndexCollationValue.SQLSTRING, Symbols.RPAREN)),
                        builder.sequence(IndexCollation.SQLUPPER, builder.optional(Symbols.LPAREN, IndexCollationValue.SQLUPPER, Symbols.RPAREN)),
                        builder.sequence(IndexCollation.TRUNCATE, builder.optional(Symbols.LPAREN, IndexCollationValue.TRUNCATE, Symbols.RPAREN)),
                        // This can be a custom Collation defined via a foreign class; a class with
                        // parameters is the index class (ASCLASS) instead
                        builder.sequence(References.CLASS, builder.nextNot(Symbols.LPAREN))
                )
        ).skip();

        // PROPERTIES
        // Property ::= ( property ( '.' property )* [ "ELEMENTS" | "KEYS" ] | pseudoField ) [ "AS" PropertyCollation ]
        builder.rule(INDEX_PROPERTY).is(
                builder.firstOf(
                        builder.sequence(
                                References.SELF_PROPERTY, builder.zeroOrMore(Symbols.DOT, References.PROPERTY), builder.optional(
                                        builder.firstOf(
                                                ObjectScriptCollectionParts.ELEMENTS,
                                                ObjectScriptCollectionParts.KEYS
                                        )
                                )
                        ),
                        References.PSEUDO_FIELD
                ),
                builder.optional(ClassKeywords.AS, INDEX_PROPERTY_COLLATION)
        ).skip();

        // PropertiesList ::= Property | '(' Property (',' Property)* ')'
        builder.rule(INDEX_PROPERTIES).is(
                builder.firstOf(
                    INDEX_PROPERTY,
                    builder.sequence(
                            Symbols.LPAREN, INDEX_PROPERTY, builder.zeroOrMore(Symbols.COMMA, INDEX_PROPERTY), Symbols.RPAREN
                    )
                )
        ).skip();

        // MODIFIERS
        // IndexModifier ::= ( "EXTENT" | "IDKEY" | "INTERNAL" | "PRIMARYKEY" | "UNIQUE" | "DATA=" PropertiesList | "SQLNAME=" sqlIdentifier | "TYPE=" IndexModifierValue )
        builder.rule(INDEX_MODIFIER).is(
                builder.firstOf(
                        IndexModifier.EXTENT,
                        IndexModifier.IDKEY,
                        IndexModifier.INTERNAL,
                        IndexModifier.PRIMARYKEY,
                        IndexModifier.UNIQUE,
                        builder.sequence(IndexModifier.DATA, BinaryOps.ASSIGN, INDEX_PROPERTIES),
                        builder.sequence(IndexModifier.SQLNAME, BinaryOps.ASSIGN, IndexModifierValue.SQLNAME),
                        builder.sequence(IndexModifier.TYPE, BinaryOps.ASSIGN, IndexModifierValue.TYPE)
                )
        );
        // IndexModifiers ::= '[' IndexModifier (',' IndexModifier)* ']'
        builder.rule(INDEX_MODIFIERS).is(
                Symbols.LBRACKET, INDEX_MODIFIER, builder.zeroOrMore(Symbols.COMMA, INDEX_MODIFIER), Symbols.RBRACKET
        );

        // Modifiers for Bitmap Extents
        // ExtentModifiers ::= '[' "EXTENT" (',' IndexModifier)* ']'
        builder.rule(INDEX_MODIFIER_EXTEND).is(
                Symbols.LBRACKET, IndexModifier.EXTENT, builder.optional(builder.zeroOrMore(Symbols.COMMA, INDEX_MODIFIER)), Symbols.RBRACKET
        );

        // Index
        builder.rule(INDEX).is(
                ClassKeywords.INDEX,
                ClassElements.INDEX,
                builder.firstOf(
                    builder.sequence(
                            ClassKeywords.ON,
                            INDEX_PROPERTIES,
                            builder.optional(
                                    AsClassGrammar.ASCLASS,
                                    builder.optional(ClassGrammar.CLASSPROPERTIES)
                            ),
                            builder.optional(INDEX_MODIFIERS)
                    ),
                    INDEX_MODIFIER_EXTEND
                ),
                Symbols.SEMICOLON
        );

    }

}

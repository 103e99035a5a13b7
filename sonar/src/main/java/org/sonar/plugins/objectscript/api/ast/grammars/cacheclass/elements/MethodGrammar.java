/*
 * Builds the SSLR rules for all method forms of a class. Each of the four method keywords gets a
 * header rule, and that header is paired either with a method body or with a foreign-method
 * element. injectInto defines arguments, then modifiers, then headers, then the two completion
 * kinds. It also adds two skipped umbrella rules that let other grammars accept any header or any
 * complete method through a single key. All four headers share ARGUMENTS, the optional return
 * class and METHOD_MODIFIERS, so a change to any of these affects every method kind.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import com.google.common.annotations.VisibleForTesting;

import org.sonar.plugins.objectscript.api.ast.grammars.ExpressionGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.LiteralsGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.ref.MacroReferenceGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.MethodArgModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.MethodModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.MethodModifierValue;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

@SuppressWarnings("java:S115")
/**
 * Grammar rules to define a Method with its arguments, annotations etc.<br/>
 */
public enum MethodGrammar implements GrammarRuleKey {
    ARGUMENT_MODIFIER,
    ARGUMENT,
    ARGUMENTS,
    METHOD_LIST,
    VARIABLE_LIST,
    METHOD_MODIFIER,
    METHOD_MODIFIERS,
    METHOD_DECLARATION,
    CLASSMETHOD_DECLARATION,
    CLIENTMETHOD_DECLARATION,
    CLIENTCLASSMETHOD_DECLARATION,
    /**
     * No rule in this file refers to this key; it is a standalone entry point that matches any of
     * the four headers on its own.
     */
    @VisibleForTesting
    ANY_DECLARATION,
    METHOD,
    CLASSMETHOD,
    CLIENTMETHOD,
    CLIENTCLASSMETHOD,
    FOREIGN_METHOD,
    FOREIGN_CLASSMETHOD,
    FOREIGN_CLIENTMETHOD,
    FOREIGN_CLIENTCLASSMETHOD,
    ANY_METHOD
    ;

    /**
     * ANY_DECLARATION and ANY_METHOD call skip(), so a match appears in the AST as the chosen
     * concrete node, for example CLASSMETHOD, without an extra wrapper.
     */
    public static void injectInto(final LexerfulGrammarBuilder builder) {
        injectArguments(builder);
        injectMethodModifiers(builder);
        injectDeclarations(builder);
        // Each alternative begins with a different keyword token type, so at most one of them can
        // match a given header.
        builder.rule(ANY_DECLARATION).is(
                builder.firstOf(
                        METHOD_DECLARATION, CLASSMETHOD_DECLARATION, CLIENTMETHOD_DECLARATION, CLIENTCLASSMETHOD_DECLARATION
                )
        ).skip();

        injectMethods(builder);
        injectForeignMethods(builder);
        // Each body form comes before its foreign form, and both start with the same header. For a
        // foreign method, the parser first tries METHOD_BODY after the header, fails, and
        // backtracks to the FOREIGN_ variant, parsing the header a second time.
        builder.rule(ANY_METHOD).is(
                builder.firstOf(
                        METHOD, CLASSMETHOD, CLIENTMETHOD, CLIENTCLASSMETHOD, FOREIGN_METHOD, FOREIGN_CLASSMETHOD, FOREIGN_CLIENTMETHOD, FOREIGN_CLIENTCLASSMETHOD
                )
        ).skip();
    }

    private static void injectArguments(final LexerfulGrammarBuilder builder) {
        // An argument carries at most one passing mode, and only one of BYREF, BYVAL or OUTPUT.
        builder.rule(ARGUMENT_MODIFIER).is(
                builder.firstOf(MethodArgModifier.BYREF, MethodArgModifier.BYVAL, MethodArgModifier.OUTPUT)
        );
        // Class properties are only accepted after a type. After '=', the default value is limited
        // to a literal, NULL, a macro or a braced expression. So a default of 1 + 2 stops after
        // the literal 1, and ARGUMENTS then fails on '+' unless the expression is written inside
        // braces.
        builder.rule(ARGUMENT).is(
                builder.optional(ARGUMENT_MODIFIER),
                ClassElements.METHOD_ARGUMENT, builder.optional(UnaryOps.ELLIPSIS),
                builder.optional(AsClassGrammar.ASCLASS, builder.optional(ClassGrammar.CLASSPROPERTIES)),
                builder.optional(
                        BinaryOps.ASSIGN,
                        builder.firstOf(
                                LiteralsGrammar.LITERAL,
                                References.NULL,
                                MacroReferenceGrammar.MACRO,
                                builder.sequence(Symbols.LBRACE, ExpressionGrammar.EXPRESSION, Symbols.RBRACE)
                        )
                )
        );

        // The parentheses are always required. An empty list matches because the argument list is
        // optional, while a trailing comma fails because every comma must be followed by an
        // ARGUMENT.
        builder.rule(ARGUMENTS).is(
                Symbols.LPAREN,
                builder.optional(ARGUMENT, builder.zeroOrMore(Symbols.COMMA, ARGUMENT)),
                Symbols.RPAREN
        );
    }

    private static void injectMethodModifiers(final LexerfulGrammarBuilder builder) {
        // Either a single reference to one of the class's own methods or a parenthesised non-empty
        // list of them; it is the value of GENERATEAFTER and PLACEAFTER.
        builder.rule(METHOD_LIST).is(
                builder.firstOf(
                        References.SELF_METHOD,
                        builder.sequence(Symbols.LPAREN, References.SELF_METHOD, builder.zeroOrMore(Symbols.COMMA, References.SELF_METHOD), Symbols.RPAREN)
                )
        );
        // Same shape as METHOD_LIST, but for variables; only PUBLICLIST takes it as a value.
        builder.rule(VARIABLE_LIST).is(
                builder.firstOf(
                        References.VARIABLE,
                        builder.sequence(Symbols.LPAREN, References.VARIABLE, builder.zeroOrMore(Symbols.COMMA, References.VARIABLE), Symbols.RPAREN)
                )
        );

        // The flag modifiers are listed before the '=' forms. PROCEDUREBLOCK is the only modifier
        // whose '=' value is optional. SOAPNAMESPACE is the only one whose value is a plain string
        // literal rather than its own value token type.
        builder.rule(METHOD_MODIFIER).is(
                builder.firstOf(
                        MethodModifier.ABSTRACT,
                        MethodModifier.FINAL,
                        MethodModifier.FORCEGENERATE,
                        MethodModifier.INTERNAL,
                        MethodModifier.NOTINHERITABLE,
                        MethodModifier.PRIVATE,
                        MethodModifier.RETURNRESULTSETS,
                        MethodModifier.SQLPROC,
                        MethodModifier.WEBMETHOD,
                        MethodModifier.ZENMETHOD,
                        MethodModifier.NOCONTEXT,
                        MethodModifier.DEPRECATED,
                        builder.sequence(MethodModifier.CLIENTNAME, BinaryOps.ASSIGN, MethodModifierValue.CLIENTNAME),
                        builder.sequence(MethodModifier.EXTERNALPROCNAME, BinaryOps.ASSIGN, MethodModifierValue.EXTERNALPROCNAME),
                        builder.sequence(MethodModifier.GENERATEAFTER, BinaryOps.ASSIGN, METHOD_LIST),
                        builder.sequence(MethodModifier.PLACEAFTER, BinaryOps.ASSIGN, METHOD_LIST),
                        builder.sequence(
                                MethodModifier.PROCEDUREBLOCK,
                                builder.optional(BinaryOps.ASSIGN, MethodModifierValue.PROCEDUREBLOCK)
                        ),
                        builder.sequence(MethodModifier.PUBLICLIST, BinaryOps.ASSIGN, VARIABLE_LIST),
                        builder.sequence(MethodModifier.SERVERONLY, BinaryOps.ASSIGN, MethodModifierValue.SERVERONLY),
                        builder.sequence(MethodModifier.SOAPACTION, BinaryOps.ASSIGN, MethodModifierValue.SOAPACTION),
                        builder.sequence(MethodModifier.SOAPBINDINGSTYLE, BinaryOps.ASSIGN, MethodModifierValue.SOAPBINDINGSTYLE),
                        builder.sequence(MethodModifier.SOAPBODYUSE, BinaryOps.ASSIGN, MethodModifierValue.SOAPBODYUSE),
                        builder.sequence(MethodModifier.SOAPMESSAGENAME, BinaryOps.ASSIGN, MethodModifierValue.SOAPMESSAGENAME),
                        builder.sequence(MethodModifier.SOAPNAMESPACE, BinaryOps.ASSIGN, Literals.STRING),
                        builder.sequence(MethodModifier.SOAPREQUESTMESSAGE, BinaryOps.ASSIGN, MethodModifierValue.SOAPREQUESTMESSAGE),
                        builder.sequence(MethodModifier.SOAPTYPENAMESPACE, BinaryOps.ASSIGN, MethodModifierValue.SOAPTYPENAMESPACE),
                        builder.sequence(MethodModifier.SQLNAME, BinaryOps.ASSIGN, MethodModifierValue.SQLNAME),

                        builder.sequence(MethodModifier.CODEMODE, BinaryOps.ASSIGN, MethodModifierValue.CODEMODE),
                        builder.sequence(MethodModifier.LANGUAGE, BinaryOps.ASSIGN, MethodModifierValue.LANGUAGE),
                        builder.sequence(MethodModifier.REQUIRES, BinaryOps.ASSIGN, MethodModifierValue.REQUIRES),

                        builder.sequence(MethodModifier.SQLROUTINE, BinaryOps.ASSIGN, MethodModifierValue.SQLROUTINE)
                )
        );

        // The block must be non-empty and comma-separated. Nothing rejects a repeated modifier, so
        // the same flag can appear twice in one block.
        builder.rule(METHOD_MODIFIERS).is(
                Symbols.LBRACKET, METHOD_MODIFIER, builder.zeroOrMore(Symbols.COMMA, METHOD_MODIFIER), Symbols.RBRACKET
        );
    }

    /**
     * The four headers differ only in their leading keyword and name token. Each one has required
     * argument parentheses, an optional return class with optional class properties nested under
     * it, and an optional modifier block. No header has a terminator, because a body or a foreign
     * element must follow it.
     */
    private static void injectDeclarations(final LexerfulGrammarBuilder builder) {
        // server method header
        // Method ::= “METHOD” method Arguments [“AS” classType] MethodModifiers
        builder.rule(METHOD_DECLARATION).is(
                ClassKeywords.METHOD, ClassElements.METHOD, ARGUMENTS, builder.optional(AsClassGrammar.ASCLASS,
                builder.optional(ClassGrammar.CLASSPROPERTIES)), builder.optional(METHOD_MODIFIERS)
        );
        // class method header
        // ClassMethod ::= “CLASSMETHOD” method Arguments [“AS” returnType] MethodModifiers
        builder.rule(CLASSMETHOD_DECLARATION).is(
                ClassKeywords.CLASSMETHOD, ClassElements.CLASSMETHOD, ARGUMENTS, builder.optional(AsClassGrammar.ASCLASS,
                builder.optional(ClassGrammar.CLASSPROPERTIES)), builder.optional(METHOD_MODIFIERS)
        );

        // client methods
        // ClientMethod ::= “CLIENTMETHOD” method Arguments [“AS” classType] MethodModifiers
        builder.rule(CLIENTMETHOD_DECLARATION).is(
                ClassKeywords.CLIENTMETHOD, ClassElements.CLIENTMETHOD, ARGUMENTS, builder.optional(AsClassGrammar.ASCLASS,
                builder.optional(ClassGrammar.CLASSPROPERTIES)), builder.optional(METHOD_MODIFIERS)
        );
        // ClientClassMethod ::= “CLIENTCLASSMETHOD” method Arguments [“AS” returnType] MethodModifiers
        builder.rule(CLIENTCLASSMETHOD_DECLARATION).is(
                ClassKeywords.CLIENTCLASSMETHOD, ClassElements.CLIENTCLASSMETHOD, ARGUMENTS, builder.optional(AsClassGrammar.ASCLASS,
                builder.optional(ClassGrammar.CLASSPROPERTIES)), builder.optional(METHOD_MODIFIERS)
        );
    }

    /**
     * Each complete method is its header followed by the shared METHOD_BODY rule from
     * ClassGrammar.
     */
    private static void injectMethods(final LexerfulGrammarBuilder builder) {
        // server methods
        builder.rule(METHOD).is(
                METHOD_DECLARATION,
                ClassGrammar.METHOD_BODY
        );
        // class methods
        builder.rule(CLASSMETHOD).is(
                CLASSMETHOD_DECLARATION,
                ClassGrammar.METHOD_BODY
        );
        // client methods
        builder.rule(CLIENTMETHOD).is(
                CLIENTMETHOD_DECLARATION,
                ClassGrammar.METHOD_BODY
        );
        // client class methods
        builder.rule(CLIENTCLASSMETHOD).is(
                CLIENTCLASSMETHOD_DECLARATION,
                ClassGrammar.METHOD_BODY
        );
    }

    /**
     * These use the same headers as the body forms, but follow them with a single FOREIGN_METHOD
     * element token instead of a body. ANY_METHOD only reaches these after the matching body form
     * has failed.
     */
    private static void injectForeignMethods(final LexerfulGrammarBuilder builder) {
        // server methods
        builder.rule(FOREIGN_METHOD).is(
                METHOD_DECLARATION,
                ClassElements.FOREIGN_METHOD
        );
        // class methods
        builder.rule(FOREIGN_CLASSMETHOD).is(
                CLASSMETHOD_DECLARATION,
                ClassElements.FOREIGN_METHOD
        );
        // client methods
        builder.rule(FOREIGN_CLIENTMETHOD).is(
                CLIENTMETHOD_DECLARATION,
                ClassElements.FOREIGN_METHOD
        );
        // client class methods
        builder.rule(FOREIGN_CLIENTCLASSMETHOD).is(
                CLIENTCLASSMETHOD_DECLARATION,
                ClassElements.FOREIGN_METHOD
        );
    }

}

/*
 * Defines the SSLR rules for a class Query member: a declaration of keyword, name, argument list,
 * an optional type clause with optional query specifications, and optional modifiers, followed by
 * a braced block holding a single SQL literal token. injectInto registers all keys on the supplied
 * builder. The argument list comes from MethodGrammar and the type clause from AsClassGrammar, so
 * both must be defined on the same builder before it is built.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.QueryModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.QueryModifierValue;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

public enum QueryGrammar implements GrammarRuleKey {
  QUERY,
  QUERY_DECLARATION,
  QUERY_BLOCK,
  QUERY_BODY,
  QUERY_MODIFIERS,
  QUERY_MODIFIER,
  QUERY_SPECIFICATION,
  QUERY_SPECIFICATIONS,
  ARGUMENTS;

  public static void injectInto(LexerfulGrammarBuilder lexerfulGrammarBuilder) {

    // skip() keeps QUERY_BODY out of the syntax tree, so the SQL literal token sits directly under
    // QUERY_BLOCK.
    lexerfulGrammarBuilder.rule(QUERY_BODY).is(
      Literals.SQL
    ).skip();

    lexerfulGrammarBuilder.rule(QUERY_BLOCK).is(
      Symbols.LBRACE,
      QUERY_BODY,
      Symbols.RBRACE
    );

    // Wraps the method argument rule under a query-specific key, so the tree shows a
    // QueryGrammar.ARGUMENTS node above the method one.
    lexerfulGrammarBuilder.rule(ARGUMENTS).is(MethodGrammar.ARGUMENTS);

    // Bare flags match one token; keyed modifiers need the assign operator and a value, which for
    // SoapNameSpace is any string literal rather than a dedicated value token.
    lexerfulGrammarBuilder.rule(QUERY_MODIFIER).is(lexerfulGrammarBuilder.firstOf(
      QueryModifier.FINAL,
      QueryModifier.INTERNAL,
      QueryModifier.PRIVATE,
      QueryModifier.SQLPROC,
      QueryModifier.WEBMETHOD,
      QueryModifier.DEPRECATED,
      lexerfulGrammarBuilder.sequence(
        QueryModifier.CLIENTNAME,
        BinaryOps.ASSIGN,
        QueryModifierValue.CLIENTNAME
      ),
      lexerfulGrammarBuilder.sequence(
        QueryModifier.SOAPBINDINGSTYLE,
        BinaryOps.ASSIGN,
        QueryModifierValue.SOAPBINDINGSTYLE
      ),
      lexerfulGrammarBuilder.sequence(
        QueryModifier.SOAPBODYUSE,
        BinaryOps.ASSIGN,
        QueryModifierValue.SOAPBODYUSE
      ),
      lexerfulGrammarBuilder.sequence(
        QueryModifier.SOAPNAMESPACE,
        BinaryOps.ASSIGN,
        Literals.STRING
      ),
      lexerfulGrammarBuilder.sequence(
        QueryModifier.SQLNAME,
        BinaryOps.ASSIGN,
        QueryModifierValue.SQLNAME
      ),
      lexerfulGrammarBuilder.sequence(
        QueryModifier.SQLVIEWNAME,
        BinaryOps.ASSIGN,
        QueryModifierValue.SQLVIEWNAME
      ),
      QueryModifier.SQLVIEW
    ));

    // Each specification is a keyword, assign, literal triple; only ContainId takes a number, the
    // other three take string literals.
    lexerfulGrammarBuilder.rule(QUERY_SPECIFICATION).is(lexerfulGrammarBuilder.firstOf(
      lexerfulGrammarBuilder.sequence(
        QueryModifier.ROWSPEC,
        BinaryOps.ASSIGN,
        Literals.STRING
      ),
      lexerfulGrammarBuilder.sequence(
        QueryModifier.CONTAINID,
        BinaryOps.ASSIGN,
        Literals.NUMBER
      ),
      lexerfulGrammarBuilder.sequence(
        QueryModifier.COMPILEMODE,
        BinaryOps.ASSIGN,
        Literals.STRING
      ),
      lexerfulGrammarBuilder.sequence(
        QueryModifier.SELECTMODE,
        BinaryOps.ASSIGN,
        Literals.STRING
      )
    ));

    // One or more specifications, comma-separated, inside parentheses; empty parentheses do not
    // match.
    lexerfulGrammarBuilder.rule(QUERY_SPECIFICATIONS).is(
      Symbols.LPAREN,
      QUERY_SPECIFICATION,
      lexerfulGrammarBuilder.zeroOrMore(
        Symbols.COMMA,
        QUERY_SPECIFICATION
      ),
      Symbols.RPAREN
    );

    lexerfulGrammarBuilder.rule(QUERY_MODIFIERS).is(
      Symbols.LBRACKET,
      QUERY_MODIFIER,
      lexerfulGrammarBuilder.zeroOrMore(
        Symbols.COMMA,
        QUERY_MODIFIER
      ),
      Symbols.RBRACKET
    );

    // Specifications sit inside the optional type clause, so they are accepted only right after
    // it. Without a type clause, a parenthesis at that point leaves the declaration ending early,
    // and QUERY then fails because it expects a brace.
    lexerfulGrammarBuilder.rule(QUERY_DECLARATION).is(
      ClassKeywords.QUERY,
      ClassElements.QUERY,
      ARGUMENTS,
      lexerfulGrammarBuilder.optional(
        lexerfulGrammarBuilder.sequence(
          AsClassGrammar.ASCLASS,
          lexerfulGrammarBuilder.optional(
            QUERY_SPECIFICATIONS
          )
        )
      ),
      lexerfulGrammarBuilder.optional(QUERY_MODIFIERS)
    );

    // No semicolon separates declaration and block; the opening brace must follow the declaration
    // directly.
    lexerfulGrammarBuilder.rule(QUERY).is(
      QUERY_DECLARATION,
      QUERY_BLOCK
    );

  }
}

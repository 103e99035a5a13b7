/*
 * Defines the SSLR rules for a class XData member: keyword, name and an optional bracketed
 * modifier list, then braces around exactly one content token. That token must be either an XDATA
 * literal or a JSON literal.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.XDataModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

public enum XDataGrammar implements GrammarRuleKey {
  XDATA,
  XDATA_DECLARATION,
  XDATA_MODIFIERS,
  XDATA_MODIFIER;

  public static void injectInto(LexerfulGrammarBuilder lexerfulGrammarBuilder) {

    // skip() drops the XDATA_MODIFIER node, so each modifier's tokens attach directly to
    // XDATA_MODIFIERS. MimeType takes a dedicated MIMETYPE literal, SchemaSpec any string literal
    // and XMLNamespace a namespace reference.
    lexerfulGrammarBuilder.rule(XDATA_MODIFIER).is(lexerfulGrammarBuilder.firstOf(
      XDataModifier.INTERNAL,
      lexerfulGrammarBuilder.sequence(
        XDataModifier.MIMETYPE,
        BinaryOps.ASSIGN,
        Literals.MIMETYPE
      ),
      lexerfulGrammarBuilder.sequence(
        XDataModifier.SCHEMASPEC,
        BinaryOps.ASSIGN,
        Literals.STRING
      ),
      lexerfulGrammarBuilder.sequence(
        XDataModifier.XMLNAMESPACE,
        BinaryOps.ASSIGN,
        References.NAMESPACE
      )
    )).skip();

    lexerfulGrammarBuilder.rule(XDATA_MODIFIERS).is(
      Symbols.LBRACKET,
      XDATA_MODIFIER,
      lexerfulGrammarBuilder.zeroOrMore(
        Symbols.COMMA,
        XDATA_MODIFIER
      ),
      Symbols.RBRACKET
    );

    lexerfulGrammarBuilder.rule(XDATA_DECLARATION).is(
      ClassKeywords.XDATA,
      ClassElements.XDATA,
      lexerfulGrammarBuilder.optional(XDATA_MODIFIERS)
    );

    // The XDATA literal is tried before the JSON literal; each alternative is a single token type,
    // so at most one can match the token after the brace.
    lexerfulGrammarBuilder.rule(XDATA).is(
      XDATA_DECLARATION,
      Symbols.LBRACE,
      lexerfulGrammarBuilder.firstOf(
        Literals.XDATA,
        Literals.JSON
      ),
      Symbols.RBRACE
    );

  }
}

/*
 * Defines the SSLR parse rules for a class Property member: keyword and name tokens, an optional
 * type clause, optional class properties and an optional bracketed modifier list, ended by a
 * semicolon. injectInto registers each rule key of the enum on the given lexerful builder. Rules
 * may point at keys defined later or in other grammars, such as ClassGrammar.INITIALEXPR and
 * AsClassGrammar.ASCLASS, because the builder resolves keys only when the grammar is built. The
 * rules match lexer token types and other rule keys, never raw text.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.PropertyModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.PropertyModifierValue;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

public enum PropertyGrammar implements GrammarRuleKey {
  PROPERTY_MODIFIER,
  PROPERTY_MODIFIERS,
  PROPERTIES_LIST,
  SQLCOMPUTEONCHANGE_VALUE,
  SQLCOMPUTEONCHANGE_LIST,
  PROPERTY;

  public static void injectInto(LexerfulGrammarBuilder lexerfulGrammarBuilder) {

    // Accepts one self-property reference, or a parenthesized, comma-separated list of at least
    // one; the two forms start with different tokens, so the first token decides the branch.
    lexerfulGrammarBuilder.rule(PROPERTIES_LIST).is(lexerfulGrammarBuilder.firstOf(
      References.SELF_PROPERTY,
      lexerfulGrammarBuilder.sequence(
        Symbols.LPAREN,
        References.SELF_PROPERTY,
        lexerfulGrammarBuilder.zeroOrMore(
          Symbols.COMMA,
          References.SELF_PROPERTY
        ),
        Symbols.RPAREN
      )
    ));

    // A single value inside an SqlComputeOnChange list is either a self-property reference or a
    // PropertyModifierValue.SQLCOMPUTEONCHANGE token.
    lexerfulGrammarBuilder.rule(SQLCOMPUTEONCHANGE_VALUE).is(lexerfulGrammarBuilder.firstOf(
      References.SELF_PROPERTY,
        PropertyModifierValue.SQLCOMPUTEONCHANGE
      )
    );

    // Same shape as PROPERTIES_LIST but over SQLCOMPUTEONCHANGE_VALUE, so one list can mix both
    // value kinds; three values in parentheses take two commas, and empty parentheses do not
    // match.
    lexerfulGrammarBuilder.rule(SQLCOMPUTEONCHANGE_LIST).is(lexerfulGrammarBuilder.firstOf(
      SQLCOMPUTEONCHANGE_VALUE,
      lexerfulGrammarBuilder.sequence(
        Symbols.LPAREN,
        SQLCOMPUTEONCHANGE_VALUE,
        lexerfulGrammarBuilder.zeroOrMore(
          Symbols.COMMA,
          SQLCOMPUTEONCHANGE_VALUE
        ),
        Symbols.RPAREN
      )
    ));

    // Ordered choice over the accepted modifiers: bare flags are single tokens, the rest are
    // keyword, assign operator, value. The value shape depends on the keyword: Aliases needs a
    // braced list of one or more self-property references, InitialExpression delegates to
    // ClassGrammar.INITIALEXPR, SqlComputeOnChange takes a single value or a list, and Inverse
    // expects a relationship reference.
    lexerfulGrammarBuilder.rule(PROPERTY_MODIFIER).is(lexerfulGrammarBuilder.firstOf(
      PropertyModifier.CALCULATED,
      PropertyModifier.FINAL,
      PropertyModifier.IDENTITY,
      PropertyModifier.INTERNAL,
      PropertyModifier.MULTIDIMENSIONAL,
      PropertyModifier.PRIVATE,
      PropertyModifier.READONLY,
      PropertyModifier.REQUIRED,
      PropertyModifier.SQLCOMPUTED,
      PropertyModifier.DEPRECATED,
      PropertyModifier.TRANSIENT,
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.ALIASES,
        BinaryOps.ASSIGN,
        lexerfulGrammarBuilder.sequence(
          Symbols.LBRACE,
          References.SELF_PROPERTY,
          lexerfulGrammarBuilder.zeroOrMore(
            Symbols.COMMA,
            References.SELF_PROPERTY
          ),
          Symbols.RBRACE
        )
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.CLIENTNAME,
        BinaryOps.ASSIGN,
        PropertyModifierValue.CLIENTNAME
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.INITIALEXPRESSION,
        BinaryOps.ASSIGN,
        ClassGrammar.INITIALEXPR
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.SERVERONLY,
        BinaryOps.ASSIGN,
        PropertyModifierValue.SERVERONLY
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.SQLCOLUMNNUMBER,
        BinaryOps.ASSIGN,
        PropertyModifierValue.SQLCOLUMNNUMBER
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.SQLCOMPUTECODE,
        BinaryOps.ASSIGN,
        PropertyModifierValue.SQLCOMPUTECODE
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.SQLCOMPUTEONCHANGE,
        BinaryOps.ASSIGN,
        SQLCOMPUTEONCHANGE_LIST
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.SQLFIELDNAME,
        BinaryOps.ASSIGN,
        PropertyModifierValue.SQLFIELDNAME
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.SQLLISTDELIMITER,
        BinaryOps.ASSIGN,
        PropertyModifierValue.SQLLISTDELIMITER
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.SQLLISTTYPE,
        BinaryOps.ASSIGN,
        PropertyModifierValue.SQLLISTTYPE
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.CARDINALITY,
        BinaryOps.ASSIGN,
        PropertyModifierValue.CARDINALITY
      ),
      lexerfulGrammarBuilder.sequence(
        PropertyModifier.INVERSE,
        BinaryOps.ASSIGN,
        References.RELATIONSHIP
      )
    ));

    // At least one modifier is required: empty brackets fail, and a trailing comma fails too,
    // since the repetition backs off before the comma and the closing bracket is then expected
    // where the comma sits.
    lexerfulGrammarBuilder.rule(PROPERTY_MODIFIERS).is(
      Symbols.LBRACKET,
      PROPERTY_MODIFIER,
      lexerfulGrammarBuilder.zeroOrMore(
        Symbols.COMMA,
        PROPERTY_MODIFIER
      ),
      Symbols.RBRACKET
    );

    // The optional parts must come in this order: type clause, then class properties, then
    // modifiers. Because all three are optional, keyword, name and semicolon alone form a complete
    // property.
    lexerfulGrammarBuilder.rule(PROPERTY).is(
      ClassKeywords.PROPERTY,
      ClassElements.PROPERTY,
      lexerfulGrammarBuilder.optional(AsClassGrammar.ASCLASS),
      lexerfulGrammarBuilder.optional(ClassGrammar.CLASSPROPERTIES),
      lexerfulGrammarBuilder.optional(PROPERTY_MODIFIERS),
      Symbols.SEMICOLON
    );

  }
}

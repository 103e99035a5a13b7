/*
 * Defines the SSLR rules for a class Trigger member: keyword, name and an optional bracketed
 * modifier list, followed directly by a method body taken from ClassGrammar.METHOD_BODY.
 * injectInto registers the keys on the supplied builder. PROPERTIES_LIST here is a separate key
 * from the identically shaped one in PropertyGrammar, so nodes from each grammar carry their own
 * type.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.TriggerModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.TriggerModifierValue;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

public enum TriggerGrammar implements GrammarRuleKey {
  TRIGGER,
  TRIGGER_DECLARATION,
  TRIGGER_MODIFIERS,
  TRIGGER_MODIFIER,
  TRIGGER_BLOCK,
  PROPERTIES_LIST;

  public static void injectInto(LexerfulGrammarBuilder lexerfulGrammarBuilder) {

    // The trigger body reuses the method body rule unchanged, wrapped in a TRIGGER_BLOCK node.
    lexerfulGrammarBuilder.rule(TRIGGER_BLOCK).is(
      ClassGrammar.METHOD_BODY
    );

    // Value of UpdateColumnList: one self-property reference, or one or more in parentheses
    // separated by commas.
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

    // Event and Foreach accept several values joined by "/"; for example, three events take two
    // slashes.
    lexerfulGrammarBuilder.rule(TRIGGER_MODIFIER).is(lexerfulGrammarBuilder.firstOf(
      TriggerModifier.FINAL,
      TriggerModifier.INTERNAL,
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.CODEMODE,
        BinaryOps.ASSIGN,
        TriggerModifierValue.CODEMODE
      ),
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.EVENT,
        BinaryOps.ASSIGN,
        TriggerModifierValue.EVENT,
        lexerfulGrammarBuilder.zeroOrMore(
          Symbols.SLASH,
          TriggerModifierValue.EVENT
        )
      ),
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.FOREACH,
        BinaryOps.ASSIGN,
        TriggerModifierValue.FOREACH,
        lexerfulGrammarBuilder.zeroOrMore(
          Symbols.SLASH,
          TriggerModifierValue.FOREACH
        )
      ),
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.NEWTABLE,
        BinaryOps.ASSIGN,
        TriggerModifierValue.NEWTABLE
      ),
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.OLDTABLE,
        BinaryOps.ASSIGN,
        TriggerModifierValue.OLDTABLE
      ),
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.ORDER,
        BinaryOps.ASSIGN,
        TriggerModifierValue.ORDER
      ),
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.SQLNAME,
        BinaryOps.ASSIGN,
        TriggerModifierValue.SQLNAME
      ),
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.TIME,
        BinaryOps.ASSIGN,
        TriggerModifierValue.TIME
      ),
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.UPDATECOLUMNLIST,
        BinaryOps.ASSIGN,
        PROPERTIES_LIST
      ),
      lexerfulGrammarBuilder.sequence(
        TriggerModifier.LANGUAGE,
        BinaryOps.ASSIGN,
        TriggerModifierValue.LANGUAGE
      )
    ));

    // At least one modifier is required inside the brackets. If an Event or Foreach list has a
    // slash followed by a token of another kind, the repetition backs off before the slash, and
    // this rule fails because it expects a comma or closing bracket there.
    lexerfulGrammarBuilder.rule(TRIGGER_MODIFIERS).is(
      Symbols.LBRACKET,
      TRIGGER_MODIFIER,
      lexerfulGrammarBuilder.zeroOrMore(
        Symbols.COMMA,
        TRIGGER_MODIFIER
      ),
      Symbols.RBRACKET
    );

    // Modifiers are optional and no semicolon ends the declaration; TRIGGER requires the body rule
    // to follow immediately.
    lexerfulGrammarBuilder.rule(TRIGGER_DECLARATION).is(
      ClassKeywords.TRIGGER,
      ClassElements.TRIGGER,
      lexerfulGrammarBuilder.optional(TRIGGER_MODIFIERS)
    );

    lexerfulGrammarBuilder.rule(TRIGGER).is(
      TRIGGER_DECLARATION,
      TRIGGER_BLOCK
    );

  }
}

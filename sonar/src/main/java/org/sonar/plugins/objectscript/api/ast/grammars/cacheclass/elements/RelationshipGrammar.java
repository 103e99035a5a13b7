/*
 * Defines the SSLR rules for a class Relationship member: keyword, name, a required type clause,
 * optional class properties and a required bracketed modifier list, ended by a semicolon. The five
 * keyed modifiers with their own rule keys produce named nodes in the tree. InitialExpression,
 * SqlComputeCode and ServerOnly are inline sequences inside RELATIONSHIP_MODIFIER, so they appear
 * only as tokens under that node.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.RelationshipModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.RelationshipModifierValue;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

public enum RelationshipGrammar implements GrammarRuleKey {
  CARDINALITY,
  INVERSE,
  ONDELETE,
  SQLCOLUMNNUMBER,
  SQLFIELDNAME,
  RELATIONSHIP_MODIFIER,
  RELATIONSHIP_MODIFIERS,
  RELATIONSHIP;

  public static void injectInto(LexerfulGrammarBuilder lexerfulGrammarBuilder) {

    // Each of these small rules is keyword, assign operator, value; keying them separately makes
    // every match its own node, unlike the inline sequences further down.
    lexerfulGrammarBuilder.rule(CARDINALITY).is(
      RelationshipModifier.CARDINALITY,
      BinaryOps.ASSIGN,
      RelationshipModifierValue.CARDINALITY
    );

    lexerfulGrammarBuilder.rule(INVERSE).is(
      RelationshipModifier.INVERSE,
      BinaryOps.ASSIGN,
      References.RELATIONSHIP
    );

    lexerfulGrammarBuilder.rule(ONDELETE).is(
      RelationshipModifier.ONDELETE,
      BinaryOps.ASSIGN,
      RelationshipModifierValue.ONDELETE
    );

    lexerfulGrammarBuilder.rule(SQLCOLUMNNUMBER).is(
      RelationshipModifier.SQLCOLUMNNUMBER,
      BinaryOps.ASSIGN,
      RelationshipModifierValue.SQLCOLUMNNUMBER
    );

    lexerfulGrammarBuilder.rule(SQLFIELDNAME).is(
      RelationshipModifier.SQLFIELDNAME,
      BinaryOps.ASSIGN,
      RelationshipModifierValue.SQLFIELDNAME
    );

    // Ordered choice mixing the keyed rules above, bare flag tokens and inline
    // keyword-assign-value sequences; InitialExpression reuses ClassGrammar.INITIALEXPR, as
    // property modifiers do.
    lexerfulGrammarBuilder.rule(RELATIONSHIP_MODIFIER).is(lexerfulGrammarBuilder.firstOf(
      CARDINALITY,
      INVERSE,
      ONDELETE,
      SQLFIELDNAME,
      RelationshipModifier.REQUIRED,
      lexerfulGrammarBuilder.sequence(
        RelationshipModifier.INITIALEXPRESSION,
        BinaryOps.ASSIGN,
        ClassGrammar.INITIALEXPR
      ),
      SQLCOLUMNNUMBER,
      RelationshipModifier.SQLCOMPUTED,
      RelationshipModifier.TRANSIENT,
      RelationshipModifier.INTERNAL,
      lexerfulGrammarBuilder.sequence(
        RelationshipModifier.SQLCOMPUTECODE,
        BinaryOps.ASSIGN,
        RelationshipModifierValue.SQLCOMPUTECODE
      ),
      RelationshipModifier.CALCULATED,
      lexerfulGrammarBuilder.sequence(
        RelationshipModifier.SERVERONLY,
        BinaryOps.ASSIGN,
        RelationshipModifierValue.SERVERONLY
      )
    ));

    // At least one modifier, comma-separated, is required inside the brackets.
    lexerfulGrammarBuilder.rule(RELATIONSHIP_MODIFIERS).is(
      Symbols.LBRACKET,
      RELATIONSHIP_MODIFIER,
      lexerfulGrammarBuilder.zeroOrMore(
        Symbols.COMMA,
        RELATIONSHIP_MODIFIER
      ),
      Symbols.RBRACKET
    );

    // Unlike PropertyGrammar.PROPERTY, the type clause and the modifier list are both mandatory,
    // so a relationship without brackets does not parse; class properties stay optional between
    // them.
    lexerfulGrammarBuilder.rule(RELATIONSHIP).is(
      ClassKeywords.RELATIONSHIP,
      ClassElements.RELATIONSHIP,
      AsClassGrammar.ASCLASS,
      lexerfulGrammarBuilder.optional(ClassGrammar.CLASSPROPERTIES),
      RELATIONSHIP_MODIFIERS,
      Symbols.SEMICOLON
    );

  }
}

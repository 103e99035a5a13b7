package org.sonar.plugins.objectscript.parsers;

import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.RoutineElements;
import org.sonar.plugins.objectscript.api.ast.tokens.RoutineKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;

/**
 * Lexes whole routines (CosGrammar.ROUTINE) and, through its parent, single expressions.
 */
public class CosParser extends ExpressionParser {

  /**
   * ROUTINE name [Type = MAC | Generated, LanguageMode = n]. The header ends before its line
   * break, so that a label on the next line is found.
   */
  public Rule routineHeader() {
    return sequence(
        token(RoutineKeywords.ROUTINE),
        spacing.spaces(),
        identifiers.routine(RoutineElements.ROUTINE),
        optional(
            optional(spacing.spaces()),
            token(Symbols.LBRACKET),
            firstOf(
                sequence(
                    token(RoutineKeywords.TYPE),
                    spacing.spaces(BinaryOps.ASSIGN),
                    sequence(oneOrMore(identifiers.alnum()), pushToken(RoutineElements.TYPE))),
                token(RoutineKeywords.GENERATED)),
            optional(
                spacing.spaces(Symbols.COMMA),
                token(RoutineKeywords.LANGUAGEMODE),
                spacing.spaces(BinaryOps.ASSIGN),
                sequence(oneOrMore(digit()), pushToken(RoutineElements.LANGUAGEMODE))),
            token(Symbols.RBRACKET)));
  }

  /**
   * A whole routine: its header, then its code up to the end of input.
   */
  public Rule routine() {
    return sequence(spacing.comments(), routineHeader(), code(), EOI);
  }
}

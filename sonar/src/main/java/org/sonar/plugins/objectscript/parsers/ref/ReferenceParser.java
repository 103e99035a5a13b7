/*
 * Builds the grammar rule that recognizes any reference inside an expression by trying a fixed
 * list of alternatives in order and keeping the first that matches. Globals, legacy references,
 * indirection, system calls, subscripts, names and literals come from helper parsers held in
 * fields. Self, local, hash and this references are delegated back to the ExpressionParser passed
 * in, so each rule is built for that particular expression parser.
 */
package org.sonar.plugins.objectscript.parsers.ref;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.api.ast.tokens.references.SpecialVars;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Ssvn;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.SystemVarParser;
import org.sonar.plugins.objectscript.parsers.arguments.MethodCallArgumentsParser;
import org.sonar.plugins.objectscript.parsers.arguments.SubscriptParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;
import org.sonar.plugins.objectscript.parsers.base.LiteralsParser;

public class ReferenceParser extends CosParserBase {

  /**
   * Each helper is created through Grappa.createParser rather than with new, and only its
   * rule-building methods are used here, combined into the rules below.
   */
  protected final LegacyRefParser legacyRef = Grappa.createParser(LegacyRefParser.class);
  protected final IndirectionParser indirection = Grappa.createParser(IndirectionParser.class);
  protected final GlobalReferenceParser globalReference =
      Grappa.createParser(GlobalReferenceParser.class);
  protected final SystemVarParser systemVar = Grappa.createParser(SystemVarParser.class);
  protected final MethodCallArgumentsParser methodCallArguments =
      Grappa.createParser(MethodCallArgumentsParser.class);
  protected final SubscriptParser subscript = Grappa.createParser(SubscriptParser.class);
  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final LiteralsParser literals = Grappa.createParser(LiteralsParser.class);

  /**
   * The non-subscripted special variables are tried first; of the rest, only ZVERSION and ZJOB may
   * be followed by an optional subscript.
   */
  Rule specialVar(ExpressionParser expr) {
    return firstOf(
        oneTokenAmong(SpecialVars::fromString, SpecialVars.nonSubscripted()),
        sequence(shortValueToken(SpecialVars.ZVERSION), optional(subscript.subscript(expr))),
        sequence(shortValueToken(SpecialVars.ZJOB), optional(subscript.subscript(expr))));
  }

  /**
   * After the SSVN symbol comes an optional part in vertical bars or brackets holding a local
   * name, a string literal or nothing, then one of ROUTINE, JOB, GLOBAL or LOCK. The method call
   * arguments at the end are required, not optional.
   */
  public Rule ssvn(ExpressionParser expr) {
    return sequence(
        token(Symbols.SSVN),
        optional(
            firstOf(
                sequence(
                    token(Symbols.VBAR_START),
                    optional(
                        firstOf(
                            identifiers.local(Variables.LOCAL),
                            literals.stringLiteral(Literals.STRING))),
                    token(Symbols.VBAR_END)),
                sequence(
                    token(Symbols.LBRACKET),
                    optional(
                        firstOf(
                            identifiers.local(Variables.LOCAL),
                            literals.stringLiteral(Literals.STRING))),
                    token(Symbols.RBRACKET)))),
        oneTokenAmong(
            Ssvn::fromString, Ssvn.ROUTINE, Ssvn.JOB, Ssvn.GLOBAL, Ssvn.LOCK),
        methodCallArguments.methodCallArguments(expr));
  }

  /**
   * Matches text such as "{%%Name1*O}": letters and digits in braces, with an optional "%%" prefix
   * and an optional '*' plus O, N or C in either case, pushed as one FIELD token.
   */
  Rule field() {
    return sequence(
        sequence(
            '{',
            optional("%%"),
            oneOrMore(firstOf(alpha(), digit())),
            optional('*', firstOf(ignoreCase('O'), ignoreCase('N'), ignoreCase('C'))),
            '}'),
        pushToken(References.FIELD));
  }

  /**
   * Order matters because firstOf commits to the first alternative that succeeds. The testNot('.')
   * makes a special variable followed by a dot fail here, so later alternatives such as thisRef,
   * which expects a dot after its special variable, can still match. field() is the last fallback.
   */
  public Rule anyRef(ExpressionParser expr) {
    return firstOf(
        expr.selfRef(),
        expr.localRef(),
        expr.hashRef(),
        globalReference.global(expr),
        sequence(specialVar(expr), testNot('.')),
        legacyRef.legacyRef(expr),
        indirection.indirection(expr),
        systemVar.systemCall(expr),
        expr.thisRef(),
        ssvn(expr),
        field());
  }
}

package org.sonar.plugins.objectscript.parsers.ref;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.annotations.Cached;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.classcode.HashReference;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.api.ast.tokens.references.SpecialVars;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.arguments.MethodCallArgumentsParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;

/**
 * Parses ##class(..), ##super(..) and ##this references with their continuations.
 */
public class HashReferenceParser extends CosParserBase {

  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final MethodCallArgumentsParser methodCallArguments =
      Grappa.createParser(MethodCallArgumentsParser.class);
  protected final RefContParser refCont = Grappa.createParser(RefContParser.class);

  /**
   * A cast of a local, a parenthesised local or $this to the class.
   */
  Rule classCast(ExpressionParser expr) {
    return sequence(
        firstOf(
            sequence(token(Symbols.LPAREN), identifiers.local(Variables.LOCAL), token(Symbols.RPAREN)),
            identifiers.local(Variables.LOCAL),
            shortValueToken(SpecialVars.THIS)),
        optional(refCont.refCont(expr)));
  }

  Rule hashThis(ExpressionParser expr) {
    return sequence(token(HashReference.THIS), optional(refCont.refCont(expr)));
  }

  /**
   * The class name may be quoted or given by a macro. Something must follow the closing
   * parenthesis: a continuation, a cast or ##this.
   */
  @Cached
  public Rule hashClass(ExpressionParser expr) {
    return sequence(
        token(HashReference.CLASS),
        token(Symbols.LPAREN),
        firstOf(identifiers.classRef(References.CLASS, true), expr.macroRef()),
        token(Symbols.RPAREN),
        firstOf(refCont.refCont(expr), classCast(expr), hashThis(expr)));
  }

  /**
   * The parenthesised form nests through the root parser's hashRef().
   */
  @Cached
  public Rule hashRef(ExpressionParser expr) {
    return firstOf(
        hashClass(expr),
        sequence(
            token(HashReference.SUPER),
            methodCallArguments.methodCallArguments(expr),
            optional(refCont.refCont(expr))),
        hashThis(expr),
        sequence(token(Symbols.LPAREN), expr.hashRef(), token(Symbols.RPAREN), optional(refCont.refCont(expr))));
  }
}

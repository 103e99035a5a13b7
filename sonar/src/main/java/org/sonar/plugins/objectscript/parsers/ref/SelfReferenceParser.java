/*
 * Builds rules for references that begin with the self operator or with one of three direct
 * property operators. Each names a property, a method call or a # parameter, and may be followed
 * by a continuation chain from RefContParser. self() is the public entry point, and the other
 * rules are the alternatives it tries in order.
 */
package org.sonar.plugins.objectscript.parsers.ref;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.arguments.MethodCallArgumentsParser;
import org.sonar.plugins.objectscript.parsers.arguments.SubscriptParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;

public class SelfReferenceParser extends CosParserBase {

  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final MethodCallArgumentsParser methodCallArguments =
      Grappa.createParser(MethodCallArgumentsParser.class);
  protected final RefContParser refCont = Grappa.createParser(RefContParser.class);
  protected final SubscriptParser subscript = Grappa.createParser(SubscriptParser.class);

  /**
   * testNot('(') rejects a name that is followed by an argument list, so firstOf in self() falls
   * through to selfMethod for input such as a self call with arguments.
   */
  Rule selfProperty() {
    return sequence(
        token(UnaryOps.SELF),
        identifiers.localExtended(References.SELF_PROPERTY),
        testNot('('));
  }

  /**
   * The method call arguments are required, so a bare name never matches here and is left to
   * selfProperty.
   */
  public Rule selfMethod(ExpressionParser expr) {
    return sequence(
        token(UnaryOps.SELF),
        identifiers.localExtended(References.SELF_METHOD),
        methodCallArguments.methodCallArguments(expr));
  }

  /**
   * Accepts the self operator, then '#', then a plain local name tagged SELF_PARAMETER, with an
   * optional subscript.
   */
  Rule selfParameter(ExpressionParser expr) {
    return sequence(
        token(UnaryOps.SELF),
        token(Symbols.HASH),
        identifiers.local(References.SELF_PARAMETER),
        optional(subscript.subscript(expr)));
  }

  /**
   * selfPropertyDirect, selfPropertyDirectM and selfPropertyReserved differ only in their leading
   * operator. All three tag the name as SELF_PROPERTY and allow a subscript, and none checks for
   * '('.
   */
  Rule selfPropertyDirect(ExpressionParser expr) {
    return sequence(
        token(UnaryOps.PROPERTY_DIRECT),
        identifiers.localExtended(References.SELF_PROPERTY),
        optional(subscript.subscript(expr)));
  }

  Rule selfPropertyDirectM(ExpressionParser expr) {
    return sequence(
        token(UnaryOps.PROPERTY_DIRECT_M),
        identifiers.localExtended(References.SELF_PROPERTY),
        optional(subscript.subscript(expr)));
  }

  Rule selfPropertyReserved(ExpressionParser expr) {
    return sequence(
        token(UnaryOps.PROPERTY_RESERVED),
        identifiers.localExtended(References.SELF_PROPERTY),
        optional(subscript.subscript(expr)));
  }

  /**
   * selfProperty must come before selfMethod: its testNot('(') sends calls onward, while plain
   * names end there. The continuation is optional, so a lone property is a complete reference.
   */
  public Rule self(ExpressionParser expr) {
    return sequence(
        firstOf(
            selfProperty(),
            selfMethod(expr),
            selfParameter(expr),
            selfPropertyDirect(expr),
            selfPropertyDirectM(expr),
            selfPropertyReserved(expr)),
        optional(refCont.refCont(expr)));
  }
}

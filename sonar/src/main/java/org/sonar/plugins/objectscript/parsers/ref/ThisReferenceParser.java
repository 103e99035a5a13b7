/*
 * Builds the rule for the THIS special variable followed by a dot and then a property, a method
 * call or a # parameter, with an optional continuation from RefContParser.
 */
package org.sonar.plugins.objectscript.parsers.ref;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.api.ast.tokens.references.SpecialVars;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.arguments.MethodCallArgumentsParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;

public class ThisReferenceParser extends CosParserBase {

  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final MethodCallArgumentsParser methodCallArguments =
      Grappa.createParser(MethodCallArgumentsParser.class);
  protected final RefContParser refCont = Grappa.createParser(RefContParser.class);

  /**
   * testNot('(') lets a name followed by an argument list fail here so thisMethod can take it.
   */
  Rule thisProperty() {
    return sequence(identifiers.local(References.SELF_PROPERTY), testNot('('));
  }

  Rule thisMethod(ExpressionParser expr) {
    return sequence(
        identifiers.local(References.SELF_METHOD), methodCallArguments.methodCallArguments(expr));
  }

  /**
   * Unlike selfParameter, no subscript is allowed after the parameter name.
   */
  Rule thisParameter() {
    return sequence(token(Symbols.HASH), identifiers.local(References.SELF_PARAMETER));
  }

  /**
   * The DOT token is required, so THIS on its own never matches this rule.
   */
  public Rule thisReference(ExpressionParser expr) {
    return sequence(
        shortValueToken(SpecialVars.THIS),
        token(Symbols.DOT),
        firstOf(thisProperty(), thisMethod(expr), thisParameter()),
        optional(refCont.refCont(expr)));
  }
}

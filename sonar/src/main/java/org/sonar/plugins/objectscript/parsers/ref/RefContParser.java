package org.sonar.plugins.objectscript.parsers.ref;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.annotations.Cached;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.arguments.MethodCallArgumentsParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;

/**
 * Parses the dotted continuation of a reference: methods, properties, parameters and macros.
 */
public class RefContParser extends CosParserBase {

  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
  protected final MethodCallArgumentsParser methodCallArguments =
      Grappa.createParser(MethodCallArgumentsParser.class);

  /**
   * One or more steps. The method form is tried before the property, so a name followed by an
   * argument list is a method.
   */
  @Cached
  public Rule refCont(ExpressionParser expr) {
    return oneOrMore(
        token(Symbols.DOT),
        firstOf(
            sequence(
                identifiers.method(References.METHOD),
                methodCallArguments.methodCallArguments(expr)),
            identifiers.localExtended(References.PROPERTY),
            sequence(token(Symbols.HASH), identifiers.local(References.PARAMETER)),
            expr.macroRef()));
  }
}

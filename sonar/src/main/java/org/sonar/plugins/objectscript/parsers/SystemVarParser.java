/*
 * Parses $SYSTEM method calls, with the keyword matched case-insensitively: it pushes
 * SystemVar.SYSTEM, reads a dotted class path and pushes SystemVar.CLASS, then reads the method
 * name, its argument list and an optional trailing property.
 */
package org.sonar.plugins.objectscript.parsers;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.api.ast.tokens.references.SystemVar;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.arguments.MethodCallArgumentsParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;

public class SystemVarParser extends CosParserBase {
    protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);
    protected final MethodCallArgumentsParser methodCallArguments = Grappa.createParser(MethodCallArgumentsParser.class);

    /**
     * A dotted segment joins the class path only if no '(' follows it, so in
     * $SYSTEM.SQL.Util.Run() the path is SQL.Util and Run becomes the SystemVar.METHOD token
     * before its arguments.
     */
    public Rule systemCall(final ExpressionParser expressionParser) {
        return sequence(
                ignoreCase("$SYSTEM"),
                pushToken(SystemVar.SYSTEM), token(Symbols.DOT),
                sequence(
                        identifiers.local(),
                        zeroOrMore(
                                '.',
                                identifiers.local(),
                                testNot('(')
                        )
                ),
                pushToken(SystemVar.CLASS), token(Symbols.DOT),
                identifiers.local(SystemVar.METHOD),
                methodCallArguments.methodCallArguments(expressionParser),
                optional(property())
        );
    }

    public Rule property() {
        return sequence(
                token(Symbols.DOT),
                identifiers.localExtended(References.PROPERTY)
        );
    }
}

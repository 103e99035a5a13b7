/*
 * Builds the Grappa rule for one DO command argument as a single ordered choice over the shapes it
 * can take: references (self, hash, local, this, macro), legacy routine calls, several function
 * forms, system calls and indirection. Each helper parser is created once per instance and
 * receives the caller's ExpressionParser, so every alternative parses nested expressions with the
 * same expression grammar. Because firstOf commits to the first alternative that matches, the
 * listed order decides which reading wins when two could match.
 */
package org.sonar.plugins.objectscript.parsers.commands;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.SystemVarParser;
import org.sonar.plugins.objectscript.parsers.functions.CosFunctionsParser;
import org.sonar.plugins.objectscript.parsers.functions.SystemFunctionsParser;
import org.sonar.plugins.objectscript.parsers.functions.ZobjFunctionsParser;
import org.sonar.plugins.objectscript.parsers.ref.IndirectionParser;
import org.sonar.plugins.objectscript.parsers.statements.LegacyCodeParser;

/**
 * DO command argument parser
 */

public class DoCommandArgumentParser extends CosParserBase {

    /**
     * Sub-parsers are created with Grappa.createParser, as Grappa parser classes must be, and
     * doCommandArgument delegates to them.
     */
    protected final LegacyCodeParser legacyCode = Grappa.createParser(LegacyCodeParser.class);
    protected final CosFunctionsParser cosFunctions = Grappa.createParser(CosFunctionsParser.class);
    protected final ZobjFunctionsParser zobjFunctions = Grappa.createParser(ZobjFunctionsParser.class);
    protected final SystemFunctionsParser systemFunctions = Grappa.createParser(SystemFunctionsParser.class);
    protected final SystemVarParser systemVar = Grappa.createParser(SystemVarParser.class);
    protected final IndirectionParser indirection = Grappa.createParser(IndirectionParser.class);

    public Rule doCommandArgument(ExpressionParser expr) {
        // A legacy call counts only when testNot('.') sees no dot right after it; testNot consumes
        // nothing, and if a dot follows, the whole sequence fails and matching resumes at
        // $CLASSMETHOD from the same position. genericFunction is last, so every dedicated
        // function rule above it is preferred.
        return firstOf(
                expr.selfRef(),
                expr.hashRef(),
                sequence(legacyCode.legacyCall(expr), testNot('.')),
                cosFunctions.classmethodFunction(expr),
                cosFunctions.methodFunction(expr),
                cosFunctions.caseFunction(expr),
                zobjFunctions.zobjMethod(expr),
                zobjFunctions.zobjClassMethod(expr),
                systemFunctions.zutilFunction(expr),
                systemFunctions.zfFunction(expr),
                expr.localRef(),
                systemVar.systemCall(expr),
                expr.thisRef(),
                indirection.indirection(expr),
                expr.macroRef(),
                cosFunctions.genericFunction(expr)
        );
    }
}

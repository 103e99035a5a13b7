/*
 * Combines comments, flow control, commands, static blocks, preprocessor statements and macro
 * references into one ordered statement rule, then uses it to build dot-prefixed statement blocks.
 * The @VisibleForTesting methods just hand out the sub-rules so tests can run them on their own.
 */
package org.sonar.plugins.objectscript.parsers.statements;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;
import com.google.common.annotations.VisibleForTesting;

import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.FlowCtlParser;
import org.sonar.plugins.objectscript.parsers.base.CommentsParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;
import org.sonar.plugins.objectscript.parsers.commands.CommandsParser;
import org.sonar.plugins.objectscript.parsers.preprocessor.PreprocessorParser;

public class StatementParser extends CosParserBase {

  protected final FlowCtlParser flowCtl = Grappa.createParser(FlowCtlParser.class);
  protected final CommandsParser commands = Grappa.createParser(CommandsParser.class);
  protected final StaticsParser statics = Grappa.createParser(StaticsParser.class);
  protected final CommentsParser comments = Grappa.createParser(CommentsParser.class);
  protected final PreprocessorParser preprocessor = Grappa.createParser(PreprocessorParser.class);
  protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);

  /**
   * Order is significant under firstOf: comments are tried before everything else, modern flow
   * control before commands, and legacy flow control only after commands and statics. The macro
   * reference is the last fallback.
   */
  public Rule statement(ExpressionParser expr) {
    return firstOf(
        comments.lineComment(),
        comments.multiline(),
        flowCtl.flowCtl(expr),
        commands.anyCommand(expr),
        statics.anyStatic(),
        flowCtl.legacyFlowCtl(expr),
        preprocessor.statement(expr),
        expr.macroRef());
  }

  /**
   * Expects leading spaces, then one or more dots each optionally followed by spaces, then at
   * least one statement. Further statements are separated by cosSameLine, so "  . . set x=1" is
   * read as a block nested two dots deep.
   */
  public Rule statementBlock(ExpressionParser expr) {
    return sequence(
        spacing.spaces(),
        oneOrMore(token(Symbols.DOT), optional(spacing.spaces())),
        join(statement(expr)).using(spacing.cosSameLine()).min(1));
  }

  @VisibleForTesting
  public Rule flowCtl(ExpressionParser expr) {
    return flowCtl.flowCtl(expr);
  }

  @VisibleForTesting
  public Rule legacyFlowCtl(ExpressionParser expr) {
    return flowCtl.legacyFlowCtl(expr);
  }

  @VisibleForTesting
  public Rule command(ExpressionParser expr) {
    return commands.anyCommand(expr);
  }
}

package org.sonar.objectscript.api;

import com.sonar.sslr.api.AstNode;

import java.util.List;

import org.sonar.objectscript.api.statement.Statement;
import org.sonar.objectscript.api.statement.StatementFactory;

/**
 * The statements of a node: a method body, a code block, or the rest of a legacy If, Else or For
 * line.
 */
public class StandardCodeBlock implements CodeBlock {
  private final int line;
  private final List<Statement> statements;

  public StandardCodeBlock(AstNode block, StatementFactory factory) {
    this.line = block.getTokenLine();
    this.statements = factory.createAll(block);
  }

  @Override
  public int getLine() {
    return line;
  }

  @Override
  public List<Statement> getStatements() {
    return statements;
  }
}

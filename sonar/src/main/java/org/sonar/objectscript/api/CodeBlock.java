package org.sonar.objectscript.api;

import java.util.List;

import org.sonar.objectscript.api.statement.Statement;

/**
 * A sequence of statements that one code path runs through, such as a method body or the block of
 * an If.
 */
public interface CodeBlock {
  /**
   * The line the block starts at.
   */
  int getLine();

  /**
   * The statements of the block, in order. Never empty.
   */
  List<Statement> getStatements();
}

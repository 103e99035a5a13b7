package org.sonar.objectscript.api.statement;

import java.util.List;
import java.util.Set;

import org.sonar.objectscript.api.CodeBlock;
import org.sonar.objectscript.api.ExitType;

/**
 * One statement of a code block, seen by the ways control can leave it.
 */
public interface Statement {
  /**
   * The ways control can leave the statement; {@link ExitType#NONE} when it can go on with the
   * next statement.
   */
  Set<ExitType> getExitTypes();

  /**
   * True when no path goes on with the next statement.
   */
  boolean alwaysExits();

  int getLine();

  /**
   * The nested blocks: of an If (one per branch), a loop, Try and Catch, or a legacy line.
   */
  List<CodeBlock> getSubBlocks();
}

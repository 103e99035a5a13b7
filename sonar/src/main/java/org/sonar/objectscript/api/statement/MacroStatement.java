package org.sonar.objectscript.api.statement;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.sonar.objectscript.api.CodeBlock;
import org.sonar.objectscript.api.ExitType;

/**
 * A macro used as a statement when trustMacros is on: what it expands to is unknown, so it is
 * trusted to end its path.
 */
public final class MacroStatement implements Statement {
  private final int line;

  MacroStatement(int line) {
    this.line = line;
  }

  @Override
  public Set<ExitType> getExitTypes() {
    return EnumSet.of(ExitType.MACRO);
  }

  @Override
  public boolean alwaysExits() {
    return true;
  }

  @Override
  public int getLine() {
    return line;
  }

  @Override
  public List<CodeBlock> getSubBlocks() {
    return Collections.emptyList();
  }
}

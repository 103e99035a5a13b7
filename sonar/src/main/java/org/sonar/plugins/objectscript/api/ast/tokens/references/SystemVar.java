package org.sonar.plugins.objectscript.api.ast.tokens.references;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** The parts of {@code $SYSTEM.Class.Method(...)}: the $SYSTEM prefix, the class, the method. */
public enum SystemVar implements WithValue {
  CLASS,
  METHOD,
  SYSTEM;

  @Override
  public String getName() {
    return name();
  }
}

package org.sonar.plugins.objectscript.api.ast.tokens.references;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Variable names: a local variable, and a global's name after {@code ^}. */
public enum Variables implements WithValue {
  GLOBAL,
  LOCAL;

  @Override
  public String getName() {
    return name();
  }
}

package org.sonar.plugins.objectscript.api.ast.tokens;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Zero-width marker tokens. END_OF_INPUT ends a postconditional, an argumentless command and a
 * legacy IF, ELSE or FOR line; the others mark an argumentless DO, FOR or IF.
 */
public enum Special implements WithValue {
  DO_ARGUMENTLESS,
  END_OF_INPUT,
  LEGACY_FOR_INFINITE,
  TEST_IMPLICIT;

  @Override
  public String getName() {
    return name();
  }
}

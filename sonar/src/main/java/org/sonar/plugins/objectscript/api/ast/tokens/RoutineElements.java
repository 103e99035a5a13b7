package org.sonar.plugins.objectscript.api.ast.tokens;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Values of a routine header {@code ROUTINE name [Type=MAC, LanguageMode=0]}: the routine name,
 * its type and its language mode.
 */
public enum RoutineElements implements WithValue {
  LANGUAGEMODE,
  ROUTINE,
  TYPE;

  @Override
  public String getName() {
    return name();
  }
}

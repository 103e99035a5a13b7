package org.sonar.plugins.objectscript.api.ast.tokens;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Keywords of a routine header. RO starts a routine that has no such header. */
public enum RoutineKeywords implements WithValue, CaseInsensitive {
  GENERATED,
  LANGUAGEMODE,
  RO,
  ROUTINE,
  TYPE;

  @Override
  public String getName() {
    return name();
  }
}

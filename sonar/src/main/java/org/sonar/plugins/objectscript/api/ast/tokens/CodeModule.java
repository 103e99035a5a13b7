package org.sonar.plugins.objectscript.api.ast.tokens;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Access keyword after a procedure label: {@code Label(args) Public { ... }}. */
public enum CodeModule implements WithValue, CaseInsensitive {
  PRIVATE,
  PUBLIC;

  @Override
  public String getName() {
    return name();
  }
}

package org.sonar.plugins.objectscript.api.ast.tokens;

import java.util.Locale;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** The JSON literals of dynamic objects and arrays, spelled in lower case. */
public enum Dynamic implements WithValue {
  FALSE,
  NULL,
  TRUE;

  @Override
  public String getName() {
    return name();
  }

  @Override
  public String getValue() {
    return name().toLowerCase(Locale.ROOT);
  }
}

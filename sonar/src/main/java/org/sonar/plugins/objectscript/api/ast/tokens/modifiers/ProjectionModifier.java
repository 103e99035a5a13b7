package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Projection keywords. */
public enum ProjectionModifier implements WithValue, CaseInsensitive {
  INTERNAL("Internal");

  private final String value;

  ProjectionModifier(String value) {
    this.value = value;
  }

  @Override
  public String getName() {
    return name();
  }

  /** The keyword as UDL spells it; the match ignores case. */
  @Override
  public String getValue() {
    return value;
  }
}

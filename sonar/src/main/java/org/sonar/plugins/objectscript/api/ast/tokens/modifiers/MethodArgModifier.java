package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Keywords before a formal argument of a method or query. */
public enum MethodArgModifier implements WithValue, CaseInsensitive {
  BYREF("ByRef"),
  BYVAL("ByVal"),
  OUTPUT("Output");

  private final String value;

  MethodArgModifier(String value) {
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

package org.sonar.plugins.objectscript.api.ast.tokens.classcode;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Part of a collection property that an index is built on: {@code Prop(ELEMENTS)} or {@code Prop(KEYS)}. */
public enum ObjectScriptCollectionParts implements WithValue, CaseInsensitive {
  ELEMENTS("ELEMENTS"),
  KEYS("KEYS");

  private final String value;

  ObjectScriptCollectionParts(String value) {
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

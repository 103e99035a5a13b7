package org.sonar.plugins.objectscript.api.ast.tokens.classcode;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Collection kinds of a typed member: {@code As list Of Cls}, {@code As array Of Cls}. */
public enum ObjectScriptCollections implements WithValue, CaseInsensitive {
  ARRAY,
  LIST;

  /**
   * The match ignores case. valueOf throws IllegalArgumentException for unknown names and
   * NullPointerException for null.
   */
  public static ObjectScriptCollections fromString(String input) {
    return valueOf(input.toUpperCase());
  }

  @Override
  public String getName() {
    return name();
  }
}

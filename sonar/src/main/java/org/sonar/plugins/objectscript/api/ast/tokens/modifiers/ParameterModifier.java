/*
 * Token types for parameter keywords with their mixed-case spellings; FLAGS is the only one with a
 * value constant, in ParameterModifierValue.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Parameter keywords. */
public enum ParameterModifier implements WithValue, CaseInsensitive {
  /**
   * Each spelling upper-cased equals its constant name, as Abstract gives ABSTRACT.
   */
  ABSTRACT("Abstract"),
  CONSTRAINT("Constraint"),
  FINAL("Final"),
  FLAGS("Flags"),
  INTERNAL("Internal");

  private final String value;

  ParameterModifier(String value) {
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

/*
 * Token types for index keywords, each with the mixed-case spelling getValue returns; only SQLNAME
 * and TYPE have a matching constant in IndexModifierValue.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Index keywords. */
public enum IndexModifier implements WithValue, CaseInsensitive {
  /**
   * Upper-casing each spelling gives its constant name, for example IdKey and IDKEY.
   */
  DATA("Data"),
  EXTENT("Extent"),
  IDKEY("IdKey"),
  INTERNAL("Internal"),
  PRIMARYKEY("PrimaryKey"),
  SQLNAME("SqlName"),
  TYPE("Type"),
  UNIQUE("Unique");

  private final String value;

  IndexModifier(String value) {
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

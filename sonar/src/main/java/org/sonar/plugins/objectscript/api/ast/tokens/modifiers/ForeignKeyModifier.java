package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Foreign key keywords. */
public enum ForeignKeyModifier implements WithValue, CaseInsensitive {
  INTERNAL("Internal"),
  NOCHECK("NoCheck"),
  ONDELETE("OnDelete"),
  ONUPDATE("OnUpdate"),
  SQLNAME("SqlName");

  private final String value;

  ForeignKeyModifier(String value) {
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

package org.sonar.plugins.objectscript.api.ast.tokens.classcode;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** The {@code ##class}, {@code ##super} and {@code ##this} references. */
public enum HashReference implements WithValue, CaseInsensitive {
  CLASS("##class"),
  SUPER("##super"),
  THIS("##this");

  private final String value;

  HashReference(String value) {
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

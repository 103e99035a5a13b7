package org.sonar.plugins.objectscript.api.ast.tokens.collations;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Collations of an index property, after its {@code As}. */
public enum IndexCollation implements WithValue, CaseInsensitive {
  EXACT("EXACT"),
  MINUS("MINUS"),
  MVR("MVR"),
  PLUS("PLUS"),
  SQLSTRING("SQLSTRING"),
  SQLUPPER("SQLUPPER"),
  TRUNCATE("TRUNCATE");

  private final String value;

  IndexCollation(String value) {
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

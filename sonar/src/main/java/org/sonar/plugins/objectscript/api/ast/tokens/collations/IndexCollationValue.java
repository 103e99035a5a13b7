package org.sonar.plugins.objectscript.api.ast.tokens.collations;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** The length of a collation, as in {@code SqlUpper(50)}. */
public enum IndexCollationValue implements WithValue {
  SQLSTRING,
  SQLUPPER,
  TRUNCATE;

  @Override
  public String getName() {
    return name();
  }
}

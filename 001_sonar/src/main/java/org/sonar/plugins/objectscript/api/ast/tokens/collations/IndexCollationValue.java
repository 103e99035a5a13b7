package org.sonar.plugins.objectscript.api.ast.tokens.collations;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;

/** The length of a collation, as in {@code SqlUpper(50)}. */
public enum IndexCollationValue implements TokenType {
  SQLSTRING,
  SQLUPPER,
  TRUNCATE;

  @Override
  public String getName() {
    return name();
  }

  /** Name-like token: its text comes from the source, so the value is only the name. */
  @Override
  public String getValue() {
    return name();
  }

  @Override
  public boolean hasToBeSkippedFromAst(AstNode node) {
    return false;
  }
}

package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;

/** Values of the index keywords. */
public enum IndexModifierValue implements TokenType {
  SQLNAME,
  TYPE;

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

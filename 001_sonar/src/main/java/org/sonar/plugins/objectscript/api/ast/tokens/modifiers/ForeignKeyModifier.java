package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;

/** Foreign key keywords. */
public enum ForeignKeyModifier implements TokenType, CaseInsensitive {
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

  @Override
  public boolean hasToBeSkippedFromAst(AstNode node) {
    return false;
  }
}

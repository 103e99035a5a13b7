package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;

/** Index keywords. */
public enum IndexModifier implements TokenType, CaseInsensitive {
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

  @Override
  public boolean hasToBeSkippedFromAst(AstNode node) {
    return false;
  }
}

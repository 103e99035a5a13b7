package org.sonar.plugins.objectscript.api.ast.tokens.collations;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;

/** Collations of an index property, after its {@code As}. */
public enum IndexCollation implements TokenType, CaseInsensitive {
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

  @Override
  public boolean hasToBeSkippedFromAst(AstNode node) {
    return false;
  }
}

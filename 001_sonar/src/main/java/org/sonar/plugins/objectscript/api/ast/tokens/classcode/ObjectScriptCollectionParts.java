package org.sonar.plugins.objectscript.api.ast.tokens.classcode;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;

/** Part of a collection property that an index is built on: {@code Prop(ELEMENTS)} or {@code Prop(KEYS)}. */
public enum ObjectScriptCollectionParts implements TokenType, CaseInsensitive {
  ELEMENTS("ELEMENTS"),
  KEYS("KEYS");

  private final String value;

  ObjectScriptCollectionParts(String value) {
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

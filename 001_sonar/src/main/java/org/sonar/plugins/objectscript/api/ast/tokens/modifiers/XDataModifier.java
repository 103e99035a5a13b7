package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;

/** XData keywords. */
public enum XDataModifier implements TokenType, CaseInsensitive {
  INTERNAL("Internal"),
  MIMETYPE("MimeType"),
  SCHEMASPEC("SchemaSpec"),
  XMLNAMESPACE("XMLNamespace");

  private final String value;

  XDataModifier(String value) {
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

package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;

/** Trigger keywords. */
public enum TriggerModifier implements TokenType, CaseInsensitive {
  CODEMODE("CodeMode"),
  EVENT("Event"),
  FINAL("Final"),
  FOREACH("Foreach"),
  INTERNAL("Internal"),
  LANGUAGE("Language"),
  NEWTABLE("NewTable"),
  OLDTABLE("OldTable"),
  ORDER("Order"),
  SQLNAME("SqlName"),
  TIME("Time"),
  UPDATECOLUMNLIST("UpdateColumnList");

  private final String value;

  TriggerModifier(String value) {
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

package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;

/** Values of the class keywords that take a name or a word. */
public enum ClassModifierValue implements TokenType {
  CLASSTYPE,
  CLIENTDATATYPE,
  CLIENTNAME,
  GENERATEDBY,
  INHERITANCE,
  LANGUAGE,
  ODBCTYPE,
  OWNER,
  SERVERONLY,
  SHARDED,
  SOAPBINDINGSTYLE,
  SOAPBODYUSE,
  SQLCATEGORY,
  SQLROWIDNAME,
  SQLTABLENAME,
  STORAGESTRATEGY,
  SYSTEM,
  VIEWQUERY;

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

package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;

/** Values of the method keywords. */
public enum MethodModifierValue implements TokenType {
  CLIENTNAME,
  CODEMODE,
  EXTERNALPROCNAME,
  LANGUAGE,
  PROCEDUREBLOCK,
  REQUIRES,
  SERVERONLY,
  SOAPACTION,
  SOAPBINDINGSTYLE,
  SOAPBODYUSE,
  SOAPMESSAGENAME,
  SOAPREQUESTMESSAGE,
  SOAPTYPENAMESPACE,
  SQLNAME,
  SQLROUTINE;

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

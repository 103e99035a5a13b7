/*
 * Value token types for fifteen of the MethodModifier keywords, such as CodeMode and SqlName;
 * keywords like Abstract or Final have no constant here.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Values of the method keywords. */
public enum MethodModifierValue implements WithValue {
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
}

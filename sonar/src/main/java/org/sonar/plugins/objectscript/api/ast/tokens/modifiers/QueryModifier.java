package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Query keywords; ROWSPEC, CONTAINID, COMPILEMODE and SELECTMODE are the parameters in
 * {@code As %SQLQuery(...)}.
 */
public enum QueryModifier implements WithValue, CaseInsensitive {
  CLIENTNAME("ClientName"),
  COMPILEMODE("COMPILEMODE"),
  CONTAINID("CONTAINID"),
  DEPRECATED("Deprecated"),
  FINAL("Final"),
  INTERNAL("Internal"),
  PRIVATE("Private"),
  ROWSPEC("ROWSPEC"),
  SELECTMODE("SELECTMODE"),
  SOAPBINDINGSTYLE("SoapBindingStyle"),
  SOAPBODYUSE("SoapBodyUse"),
  SOAPNAMESPACE("SoapNameSpace"),
  SQLNAME("SqlName"),
  SQLPROC("SqlProc"),
  SQLVIEW("SqlView"),
  SQLVIEWNAME("SqlViewName"),
  WEBMETHOD("WebMethod");

  private final String value;

  QueryModifier(String value) {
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
}

package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Values of the class keywords that take a name or a word. */
public enum ClassModifierValue implements WithValue {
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
}

/*
 * Value token types for five QueryModifier keywords; ROWSPEC, SQLVIEW and the other keywords have
 * no constant here.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Values of the query keywords. */
public enum QueryModifierValue implements WithValue {
  CLIENTNAME,
  SOAPBINDINGSTYLE,
  SOAPBODYUSE,
  SQLNAME,
  SQLVIEWNAME;

  @Override
  public String getName() {
    return name();
  }
}

/*
 * Value token types for nine PropertyModifier keywords, from Cardinality to SqlListType; getName
 * returns the constant's name.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Values of the property keywords. */
public enum PropertyModifierValue implements WithValue {
  CARDINALITY,
  CLIENTNAME,
  SERVERONLY,
  SQLCOLUMNNUMBER,
  SQLCOMPUTECODE,
  SQLCOMPUTEONCHANGE,
  SQLFIELDNAME,
  SQLLISTDELIMITER,
  SQLLISTTYPE;

  @Override
  public String getName() {
    return name();
  }
}

/*
 * Value token types for three of the five ForeignKeyModifier keywords; Internal and NoCheck have
 * no constant here.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Values of the foreign key keywords. */
public enum ForeignKeyModifierValue implements WithValue {
  ONDELETE,
  ONUPDATE,
  SQLNAME;

  @Override
  public String getName() {
    return name();
  }
}

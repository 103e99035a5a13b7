/*
 * Value token types for the SqlName and Type index keywords; getName returns the constant's name.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Values of the index keywords. */
public enum IndexModifierValue implements WithValue {
  SQLNAME,
  TYPE;

  @Override
  public String getName() {
    return name();
  }
}

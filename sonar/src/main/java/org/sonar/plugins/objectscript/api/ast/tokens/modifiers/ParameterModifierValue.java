/*
 * Value token type for the Flags parameter keyword, the only one here; getName returns FLAGS.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Values of the parameter keywords. */
public enum ParameterModifierValue implements WithValue {
  FLAGS;

  @Override
  public String getName() {
    return name();
  }
}

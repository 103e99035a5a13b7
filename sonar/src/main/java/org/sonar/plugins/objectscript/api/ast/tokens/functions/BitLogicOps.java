/*
 * Maps each $BITLOGIC operator constant to the one-character symbol that getValue returns; getName
 * returns the constant's name.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.functions;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Bit string operators inside {@code $BITLOGIC}. */
public enum BitLogicOps implements WithValue {
  AND("&"),
  NOT("~"),
  OR("|"),
  XOR("^");

  private final String value;

  BitLogicOps(String value) {
    this.value = value;
  }

  @Override
  public String getName() {
    return name();
  }

  @Override
  public String getValue() {
    return value;
  }
}

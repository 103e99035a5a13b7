package org.sonar.plugins.objectscript.api.ast.tokens.operators;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Prefix operators and markers: {@code .x} passes by reference, {@code ..x} refers to the current
 * object, {@code i%}, {@code m%} and {@code r%} prefix instance variables, {@code +} and
 * {@code -} acquire and release a LOCK, {@code ^} starts a global or a routine reference, and
 * {@code ...} marks a variable number of arguments.
 */
public enum UnaryOps implements WithValue {
  ELLIPSIS("..."),
  INDIRECTION("@"),
  LABEL_BYREF("&"),
  LOCK_ACQUIRE("+"),
  LOCK_RELEASE("-"),
  MACRO_REF("$$$"),
  MINUS("-"),
  NOT("'"),
  PASS_BY_REF("."),
  PLUS("+"),
  PROPERTY_DIRECT("i%"),
  PROPERTY_DIRECT_M("m%"),
  PROPERTY_RESERVED("r%"),
  REF_GLOBAL("^"),
  REF_ROUTINE("^"),
  ROUTINE_CALL("$$"),
  SELF("..");

  private final String value;

  UnaryOps(String value) {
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

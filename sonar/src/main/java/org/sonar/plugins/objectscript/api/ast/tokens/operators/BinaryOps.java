package org.sonar.plugins.objectscript.api.ast.tokens.operators;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Binary operators. EQ and ASSIGN share {@code =}; AND_NOSC and OR_NOSC are the forms that
 * always evaluate both operands.
 */
public enum BinaryOps implements WithValue {
  ADD("+"),
  AND("&&"),
  AND_NOSC("&"),
  ASSIGN("="),
  DIVIDE("/"),
  EQ("="),
  EXPONENT("**"),
  GE(">="),
  GT(">"),
  INT_DIVIDE("\\"),
  LE("<="),
  LT("<"),
  MODULUS("#"),
  MULTIPLY("*"),
  OR("||"),
  OR_NOSC("!"),
  STR_CONCAT("_"),
  STR_CONTAINS("["),
  STR_FOLLOWS("]"),
  STR_PATTERNMATCH("?"),
  STR_SORTSAFTER("]]"),
  SUBSTRACT("-");

  private final String value;

  BinaryOps(String value) {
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

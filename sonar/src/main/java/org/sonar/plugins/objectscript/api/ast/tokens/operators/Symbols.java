package org.sonar.plugins.objectscript.api.ast.tokens.operators;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Punctuation. SSVN is the {@code ^$} prefix of a structured system variable; VBAR_START and
 * VBAR_END are the bars around an extended reference's namespace.
 */
public enum Symbols implements WithValue {
  COLON(":"),
  COMMA(","),
  DOT("."),
  DQUOTE("\""),
  GT(">"),
  HASH("#"),
  LBRACE("{"),
  LBRACKET("["),
  LPAREN("("),
  LT("<"),
  RBRACE("}"),
  RBRACKET("]"),
  RPAREN(")"),
  SEMICOLON(";"),
  SLASH("/"),
  SSVN("^$"),
  STAR("*"),
  UNDERSCORE("_"),
  VBAR_END("|"),
  VBAR_START("|");

  private final String value;

  Symbols(String value) {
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

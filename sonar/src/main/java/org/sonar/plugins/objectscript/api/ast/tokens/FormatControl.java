package org.sonar.plugins.objectscript.api.ast.tokens;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** WRITE and READ format controls. ADVANCE and CHAR are followed by an expression. */
public enum FormatControl implements WithValue {
  ADVANCE("?"),
  CHAR("*"),
  CLEAR_SCREEN("#"),
  NEWLINE("!");

  private static final Spellings<FormatControl> SPELLINGS = new Spellings<>(values());

  private final String value;

  FormatControl(String value) {
    this.value = value;
  }

  /**
   * Returns null for an unknown spelling.
   */
  @Nullable
  public static FormatControl fromString(String input) {
    return SPELLINGS.find(input);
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

package org.sonar.plugins.objectscript.api.ast.tokens.functions;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokens.Spellings;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Embedded code markers, spelled {@code &} and the constant: {@code &sql(...)}, {@code &html<...>}. */
public enum Statics implements WithValue, CaseInsensitive {
  HTML,
  JAVASCRIPT,
  JS,
  JSCRIPT,
  SQL;

  private static final Spellings<Statics> SPELLINGS = new Spellings<>(values());

  /**
   * Returns null for an unknown spelling.
   */
  @Nullable
  public static Statics fromString(String input) {
    return SPELLINGS.find(input);
  }

  @Override
  public String getName() {
    return name();
  }

  @Override
  public String getValue() {
    return "&" + name();
  }
}

package org.sonar.plugins.objectscript.api.ast.tokens.literals;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Whole-text literals: strings with their quotes, numbers, the pattern after {@code ?}, the
 * bodies of embedded SQL, HTML and JavaScript, XData content, MIME types, and the raw text of a
 * preprocessor directive or of a {@code ##lit}, {@code ##quote} or {@code ##unique} argument.
 */
public enum Literals implements WithValue {
  COPYRIGHT,
  COS_PATTERN,
  HTML,
  JS,
  JSON,
  MIMETYPE,
  NUMBER,
  PREPROCESSOR_TEXT,
  SQL,
  STRING,
  XDATA;

  @Override
  public String getName() {
    return name();
  }
}

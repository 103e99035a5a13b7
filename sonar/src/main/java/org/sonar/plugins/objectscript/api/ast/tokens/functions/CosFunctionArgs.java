package org.sonar.plugins.objectscript.api.ast.tokens.functions;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** The {@code *} that stands for the last position in $EXTRACT, $LIST and $PIECE. */
public enum CosFunctionArgs implements WithValue {
  EXTRACT_LASTCHAR,
  LIST_LASTELEMENT,
  PIECE_LASTCHAR;

  @Override
  public String getName() {
    return name();
  }

  @Override
  public String getValue() {
    return "*";
  }
}

/*
 * Token types for block flow-control keywords, each with its abbreviation or null; getName returns
 * the constant name.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.flowctl;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.ShortValueTokenType;

/** Keywords of the block forms of flow control, spelled like the constant. */
public enum FlowCtl implements ShortValueTokenType, CaseInsensitive {
  /**
   * CATCH, ELSEIF, TRY and WHILE have a null abbreviation, so a Spellings table built over these
   * registers only their full spelling.
   */
  CATCH(null),
  DO("D"),
  ELSE("E"),
  ELSEIF(null),
  FOR("F"),
  IF("I"),
  TRY(null),
  WHILE(null);

  private final String shortValue;

  FlowCtl(@Nullable String shortValue) {
    this.shortValue = shortValue;
  }

  @Override
  public String getName() {
    return name();
  }

  @Override
  public String getShortValue() {
    return shortValue;
  }
}

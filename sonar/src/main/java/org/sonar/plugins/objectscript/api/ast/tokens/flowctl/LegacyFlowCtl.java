/*
 * Token types for the legacy ELSE, FOR and IF keywords; each has a non-null one-letter
 * abbreviation, the same letter FlowCtl gives the block form.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.flowctl;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.ShortValueTokenType;

/** Keywords of the line-oriented (legacy) forms of ELSE, FOR and IF. */
public enum LegacyFlowCtl implements ShortValueTokenType, CaseInsensitive {
  ELSE("E"),
  FOR("F"),
  IF("I");

  private final String shortValue;

  LegacyFlowCtl(String shortValue) {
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

package org.sonar.plugins.objectscript.api.ast.tokens.functions;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokens.Spellings;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** The legacy {@code $ZOBJ} object functions, spelled {@code $} and the constant. */
public enum ZobjFunctions implements WithValue, CaseInsensitive {
  // Functions with a rule of their own
  ZOBJCLASSMETHOD, ZOBJMETHOD,

  // Functions parsed by the generic rule
  ZOBJCLASS, ZOBJEXPORT, ZOBJNEXT, ZOBJPROPERTY, ZOBJREF, ZOBJVAL;

  private static final Spellings<ZobjFunctions> SPELLINGS = new Spellings<>(values());

  /**
   * Returns null for an unknown spelling.
   */
  @Nullable
  public static ZobjFunctions fromString(String input) {
    return SPELLINGS.find(input);
  }

  /**
   * The functions without a rule of their own, from ZOBJCLASS on. A new array on each call.
   */
  public static ZobjFunctions[] genericFunctions() {
    ZobjFunctions[] all = values();
    return Arrays.copyOfRange(all, ZOBJCLASS.ordinal(), all.length);
  }

  @Override
  public String getName() {
    return name();
  }

  @Override
  public String getValue() {
    return "$" + name();
  }
}

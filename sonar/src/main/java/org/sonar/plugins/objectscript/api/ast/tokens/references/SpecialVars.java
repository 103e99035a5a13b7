package org.sonar.plugins.objectscript.api.ast.tokens.references;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokens.Spellings;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.ShortValueTokenType;

/** Special variables, spelled {@code $} and the constant, with their abbreviations. */
public enum SpecialVars implements ShortValueTokenType, CaseInsensitive {
  DEVICE("$D"), ECODE("$EC"), ESTACK("$ES"), ETRAP("$ET"), HALT(null), HOROLOG("$H"), IO("$I"),
  JOB("$J"), KEY("$K"), NAMESPACE(null), PRINCIPAL("$P"), QUIT("$Q"), ROLES(null), STACK("$ST"),
  STORAGE("$S"), SYSTEM("$SY"), TEST("$T"), THIS(null), THROWOBJ(null), TLEVEL("$TL"),
  USERNAME(null), X(null), Y(null), ZA(null), ZB(null), ZCHILD("$ZC"), ZEOF(null),
  ZERROR("$ZE"), ZHOROLOG("$ZH"), ZIO("$ZI"), ZJOB("$ZJ"), ZMODE("$ZM"), ZNAME("$ZN"),
  ZNSPACE(null), ZPARENT("$ZP"), ZPI(null), ZPOS(null), ZREFERENCE("$ZR"), ZSTORAGE("$ZS"),
  ZTIMESTAMP("$ZTS"), ZTIMEZONE("$ZTZ"), ZTRAP("$ZT"), ZVERSION("$ZV");

  private static final Spellings<SpecialVars> SPELLINGS = new Spellings<>(values());

  private final String shortValue;

  SpecialVars(@Nullable String shortValue) {
    this.shortValue = shortValue;
  }

  /**
   * Returns null for an unknown spelling.
   */
  @Nullable
  public static SpecialVars fromString(String input) {
    return SPELLINGS.find(input);
  }

  /**
   * Every special variable except ZJOB and ZVERSION, the two that may take a subscript. A new
   * array on each call.
   */
  public static SpecialVars[] nonSubscripted() {
    return Arrays.stream(values()).filter(v -> v != ZJOB && v != ZVERSION).toArray(SpecialVars[]::new);
  }

  @Override
  public String getName() {
    return name();
  }

  @Override
  public String getValue() {
    return "$" + name();
  }

  @Override
  public String getShortValue() {
    return shortValue;
  }
}

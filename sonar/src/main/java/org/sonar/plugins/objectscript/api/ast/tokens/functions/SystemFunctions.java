package org.sonar.plugins.objectscript.api.ast.tokens.functions;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokens.Spellings;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.ShortValueTokenType;

/**
 * System functions, spelled {@code $} and the constant, with their abbreviations: $MVV and the
 * {@code $Z} functions except $ZPREVIOUS and the $ZOBJ functions.
 */
public enum SystemFunctions implements ShortValueTokenType, CaseInsensitive {
  // Functions with a rule of their own
  MVV(null), ZF(null), ZUTIL("$ZU"),

  // Functions parsed by the generic rule
  ZABS(null), ZARCCOS(null), ZARCSIN(null), ZARCTAN(null), ZBITAND(null), ZBITCOUNT(null),
  ZBITFIND(null), ZBITGET(null), ZBITLEN(null), ZBITNOT(null), ZBITOR(null), ZBITSET(null),
  ZBITSTR(null), ZBITXOR(null), ZBOOLEAN("$ZB"), ZCONVERT("$ZCVT"), ZCOS(null), ZCOT(null),
  ZCRC(null), ZCSC(null), ZCYC(null), ZDASCII(null), ZDATE("$ZD"), ZDATEH("$ZDH"),
  ZDATETIME("$ZDT"), ZDATETIMEH("$ZDTH"), ZDCHAR(null), ZEXP(null), ZHEX("$ZH"), ZISWIDE(null),
  ZLASCII("$ZLA"), ZLCHAR("$ZLC"), ZLN(null), ZLOG(null), ZNAME(null), ZNEXT(null),
  ZORDER("$ZO"), ZPOSITION(null), ZPOWER(null), ZQASCII("$ZQA"), ZQCHAR("$ZQC"),
  ZSEARCH("$ZSE"), ZSEC(null), ZSEEK(null), ZSIN(null), ZSQR(null), ZSTRIP(null), ZTAN(null),
  ZTIME("$ZT"), ZTIMEH("$ZTH"), ZWASCII("$ZWA"), ZWBPACK(null), ZWBUNPACK(null),
  ZWCHAR("$ZWC"), ZWIDTH(null), ZWPACK(null), ZWUNPACK(null), ZZENKAKU(null);

  private static final Spellings<SystemFunctions> SPELLINGS = new Spellings<>(values());

  private final String shortValue;

  SystemFunctions(@Nullable String shortValue) {
    this.shortValue = shortValue;
  }

  /**
   * Returns null for an unknown spelling.
   */
  @Nullable
  public static SystemFunctions fromString(String input) {
    return SPELLINGS.find(input);
  }

  /**
   * The functions without a rule of their own, from ZABS on. A new array on each call.
   */
  public static SystemFunctions[] genericFunctions() {
    SystemFunctions[] all = values();
    return Arrays.copyOfRange(all, ZABS.ordinal(), all.length);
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

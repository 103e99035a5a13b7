/*
 * Token types for ObjectScript commands, each carrying its abbreviation or null when it has none;
 * getName returns the constant name.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.commands;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.ShortValueTokenType;

/**
 * ObjectScript commands, spelled like the constant, with their abbreviations. HALT and HANG share
 * H; the lexer tells them apart by the argument.
 */
public enum Commands implements ShortValueTokenType, CaseInsensitive {
  BREAK("B"),
  CLOSE("C"),
  /**
   * A null abbreviation, as for CONTINUE, THROW and ZKILL, leaves only the full spelling, since
   * Spellings skips null short values.
   */
  CONTINUE(null),
  DO("D"),
  GOTO("G"),
  /**
   * HALT and HANG both take H, so a Spellings table built over these constants in declaration
   * order maps h to HANG, because its put comes later and overwrites HALT.
   */
  HALT("H"),
  HANG("H"),
  JOB("J"),
  KILL("K"),
  LOCK("L"),
  MERGE("M"),
  MVCRT("MVC"),
  MVPRINT("MVP"),
  NEW("N"),
  OPEN("O"),
  QUIT("Q"),
  READ("R"),
  RETURN("RET"),
  SET("S"),
  TCOMMIT("TC"),
  THROW(null),
  TROLLBACK("TRO"),
  TSTART("TS"),
  USE("U"),
  VIEW("V"),
  WRITE("W"),
  XECUTE("X"),
  ZALLOCATE("ZA"),
  ZBREAK("ZB"),
  ZDEALLOCATE("ZD"),
  ZKILL(null),
  ZNSPACE("ZN"),
  ZQUIT("ZQ"),
  ZSYNC(null),
  ZTRAP("ZT"),
  ZWRITE("ZW"),
  ZZDUMP(null),
  ZZWRITE(null);

  private final String shortValue;

  Commands(@Nullable String shortValue) {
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

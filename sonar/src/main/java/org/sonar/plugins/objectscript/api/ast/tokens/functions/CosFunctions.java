package org.sonar.plugins.objectscript.api.ast.tokens.functions;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokens.Spellings;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.ShortValueTokenType;

/**
 * ObjectScript functions, spelled {@code $} and the constant, with their abbreviations. The
 * {@code $Z} functions other than $ZPREVIOUS are {@link SystemFunctions} or {@link ZobjFunctions}.
 */
public enum CosFunctions implements ShortValueTokenType, CaseInsensitive {
  // Functions with a rule of their own
  BIT(null), BITLOGIC(null), CASE(null), CLASSMETHOD(null), DATA("$D"), EXTRACT("$E"),
  LIST("$LI"), LISTBUILD("$LB"), LISTDATA("$LD"), LISTGET("$LG"), LISTNEXT(null),
  LISTUPDATE("$LU"), METHOD(null), MVOCONV(null), NAME("$NA"), ORDER("$O"), PIECE("$P"),
  PROPERTY(null), QUERY("$Q"), SELECT("$S"), ZPREVIOUS("$ZP"),

  // Functions parsed by the generic rule
  ASCII("$A"), BITCOUNT(null), BITFIND(null), CHAR("$C"), CLASSNAME(null), COMPILE(null),
  DECIMAL(null), DOUBLE(null), FACTOR(null), FIND("$F"), FNUMBER("$FN"), GET("$G"),
  INCREMENT("$I"), INUMBER("$IN"), ISOBJECT(null), ISVALIDDOUBLE(null), ISVALIDNUM(null),
  JUSTIFY("$J"), LENGTH("$L"), LISTFIND("$LF"), LISTFROMSTRING("$LFS"), LISTLENGTH("$LL"),
  LISTSAME("$LS"), LISTTOSTRING("$LTS"), LISTVALID("$LV"), LOCATE(null), MATCH(null),
  MVFMT(null), MVFMTS(null), MVICONV(null), MVICONVS(null), MVOCONVS(null), NCONVERT("$NC"),
  NEXT("$N"), NORMALIZE(null), NOW(null), NUMBER("$NUM"), PARAMETER(null), PREFETCHOFF(null),
  PREFETCHON(null), QLENGTH("$QL"), QSUBSCRIPT("$QS"), RANDOM("$R"), REPLACE(null),
  REVERSE("$RE"), SCONVERT("$SC"), SEQUENCE("$SEQ"), SORTBEGIN(null), SORTEND(null),
  STACK("$ST"), TEXT("$T"), TRANSLATE("$TR"), VIEW("$V"), WASCII("$WA"), WCHAR("$WC"),
  WEXTRACT("$WE"), WFIND("$WF"), WISWIDE(null), WLENGTH("$WL"), WREVERSE("$WRE"), XECUTE(null);

  private static final Spellings<CosFunctions> SPELLINGS = new Spellings<>(values());

  private final String shortValue;

  CosFunctions(@Nullable String shortValue) {
    this.shortValue = shortValue;
  }

  /**
   * Returns null for an unknown spelling.
   */
  @Nullable
  public static CosFunctions fromString(String input) {
    return SPELLINGS.find(input);
  }

  /**
   * The functions without a rule of their own, from ASCII on. A new array on each call.
   */
  public static CosFunctions[] genericFunctions() {
    CosFunctions[] all = values();
    return Arrays.copyOfRange(all, ASCII.ordinal(), all.length);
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

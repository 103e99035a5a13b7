package org.sonar.objectscript.api;

import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * What is wrong with the ways a statement can leave a method that must return a value.
 */
public enum ExitViolation {
  /** No path leaves the method. */
  NORETURN,
  /** Paths that leave the method do it without a value. */
  RETURNS_NOVALUE,
  /** Some paths leave without a value, others with one: only the sub-blocks tell which. */
  MIXED;

  /**
   * Returns null when every exit is acceptable (a value, an error, a jump or a trusted macro) and
   * at least one leaves the method. Whether every path exits is {@code Statement#alwaysExits()}.
   */
  @CheckForNull
  public static ExitViolation getViolation(Set<ExitType> exitTypes) {
    boolean accepted = exitTypes.stream().anyMatch(type -> type != ExitType.NONE && type != ExitType.NOVALUE);
    if (!exitTypes.contains(ExitType.NOVALUE)) {
      return accepted ? null : NORETURN;
    }
    return accepted ? MIXED : RETURNS_NOVALUE;
  }
}

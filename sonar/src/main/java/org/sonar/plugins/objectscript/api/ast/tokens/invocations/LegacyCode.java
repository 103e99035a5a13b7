package org.sonar.plugins.objectscript.api.ast.tokens.invocations;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Names in labels and legacy calls: a label, a formal argument of a label, the routine after
 * {@code ^} and the label before it in {@code label^routine}.
 */
public enum LegacyCode implements WithValue {
  LABEL,
  LABEL_ARGUMENT,
  ROUTINE,
  SUBROUTINE;

  @Override
  public String getName() {
    return name();
  }
}

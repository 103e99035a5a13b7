package org.sonar.plugins.objectscript.api.ast.tokens.references;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Names that refer to something: classes, packages, include files, members, labels, macros,
 * variables, namespaces, mnemonics ({@code /NAME}) and SQL fields ({@code {name}}).
 */
public enum References implements WithValue {
  CLASS,
  FIELD,
  INCLUDEFILE,
  LINE_LABEL,
  MACRO,
  METHOD,
  MNEMONIC,
  NAMESPACE,
  NULL,
  PACKAGE,
  PARAMETER,
  PROPERTY,
  PSEUDO_FIELD,
  RELATIONSHIP,
  SELF_METHOD,
  SELF_PARAMETER,
  SELF_PROPERTY,
  UNIQUE_INDEX,
  VARIABLE;

  @Override
  public String getName() {
    return name();
  }
}

package org.sonar.plugins.objectscript.api.ast.tokens.classcode;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Names in a class definition: the class, its members, a formal argument and a class property in a
 * {@code Cls(NAME = value)} list. FOREIGN_METHOD is the body of a method in another language and
 * STORAGE a whole Storage section, each as one token.
 */
public enum ClassElements implements WithValue {
  CLASS,
  CLASSMETHOD,
  CLASSPROPERTY,
  CLIENTCLASSMETHOD,
  CLIENTMETHOD,
  FOREIGNKEY,
  FOREIGN_METHOD,
  INDEX,
  METHOD,
  METHOD_ARGUMENT,
  PARAMETER,
  PROJECTION,
  PROPERTY,
  QUERY,
  RELATIONSHIP,
  STORAGE,
  TRIGGER,
  XDATA;

  @Override
  public String getName() {
    return name();
  }
}

package org.sonar.plugins.objectscript.api.ast.tokens.classcode;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Keywords of a class definition: its declaration, its headers and the keyword of each member. */
public enum ClassKeywords implements WithValue, CaseInsensitive {
  AS("As"),
  CLASS("Class"),
  CLASSMETHOD("ClassMethod"),
  CLIENTCLASSMETHOD("ClientClassMethod"),
  CLIENTMETHOD("ClientMethod"),
  EXTENDS("Extends"),
  FOREIGNKEY("ForeignKey"),
  IMPORT("Import"),
  INCLUDE("Include"),
  INCLUDEGENERATOR("IncludeGenerator"),
  INDEX("Index"),
  METHOD("Method"),
  OF("Of"),
  ON("On"),
  PARAMETER("Parameter"),
  PROJECTION("Projection"),
  PROPERTY("Property"),
  QUERY("Query"),
  REFERENCES("References"),
  RELATIONSHIP("Relationship"),
  TRIGGER("Trigger"),
  XDATA("XData");

  private final String value;

  ClassKeywords(String value) {
    this.value = value;
  }

  @Override
  public String getName() {
    return name();
  }

  /** The keyword as UDL spells it; the match ignores case. */
  @Override
  public String getValue() {
    return value;
  }
}

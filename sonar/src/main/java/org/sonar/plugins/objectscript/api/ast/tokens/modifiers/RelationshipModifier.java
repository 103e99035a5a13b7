/*
 * Token types for relationship keywords, each with the mixed-case spelling getValue returns and
 * the upper-case constant name getName returns.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Relationship keywords. */
public enum RelationshipModifier implements WithValue, CaseInsensitive {
  CALCULATED("Calculated"),
  CARDINALITY("Cardinality"),
  INITIALEXPRESSION("InitialExpression"),
  INTERNAL("Internal"),
  INVERSE("Inverse"),
  /**
   * ONDELETE is the one keyword here that PropertyModifier lacks; the other twelve also appear
   * there with the same spelling.
   */
  ONDELETE("OnDelete"),
  REQUIRED("Required"),
  SERVERONLY("ServerOnly"),
  SQLCOLUMNNUMBER("SqlColumnNumber"),
  SQLCOMPUTECODE("SqlComputeCode"),
  SQLCOMPUTED("SqlComputed"),
  SQLFIELDNAME("SqlFieldName"),
  TRANSIENT("Transient");

  private final String value;

  RelationshipModifier(String value) {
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

/*
 * Token types for property keywords, each with the mixed-case spelling that getValue returns,
 * while getName returns the constant name; upper-casing a spelling gives that name, as
 * MultiDimensional gives MULTIDIMENSIONAL.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Property keywords. */
public enum PropertyModifier implements WithValue, CaseInsensitive {
  /**
   * Nine of these, such as CARDINALITY and SQLFIELDNAME, have a value constant in
   * PropertyModifierValue; ALIASES, INITIALEXPRESSION and READONLY do not.
   */
  ALIASES("Aliases"),
  CALCULATED("Calculated"),
  CARDINALITY("Cardinality"),
  CLIENTNAME("ClientName"),
  DEPRECATED("Deprecated"),
  FINAL("Final"),
  IDENTITY("Identity"),
  INITIALEXPRESSION("InitialExpression"),
  INTERNAL("Internal"),
  INVERSE("Inverse"),
  MULTIDIMENSIONAL("MultiDimensional"),
  PRIVATE("Private"),
  READONLY("ReadOnly"),
  REQUIRED("Required"),
  SERVERONLY("ServerOnly"),
  SQLCOLUMNNUMBER("SqlColumnNumber"),
  SQLCOMPUTECODE("SqlComputeCode"),
  SQLCOMPUTED("SqlComputed"),
  SQLCOMPUTEONCHANGE("SqlComputeOnChange"),
  SQLFIELDNAME("SqlFieldName"),
  SQLLISTDELIMITER("SqlListDelimiter"),
  SQLLISTTYPE("SqlListType"),
  TRANSIENT("Transient");

  private final String value;

  PropertyModifier(String value) {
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

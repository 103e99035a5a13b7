package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.TokenType;
import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;

/** Relationship keywords. */
public enum RelationshipModifier implements TokenType, CaseInsensitive {
  CALCULATED("Calculated"),
  CARDINALITY("Cardinality"),
  INITIALEXPRESSION("InitialExpression"),
  INTERNAL("Internal"),
  INVERSE("Inverse"),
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

  @Override
  public boolean hasToBeSkippedFromAst(AstNode node) {
    return false;
  }
}

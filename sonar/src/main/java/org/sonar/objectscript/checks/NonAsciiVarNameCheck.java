/*
 * Reports each distinct local variable name in a method body that is not made only of ASCII
 * letters and digits, with an optional leading %. A name gets one violation, at its first
 * occurrence.
 */
package org.sonar.objectscript.checks;

import com.google.common.annotations.VisibleForTesting;
import com.sonar.sslr.api.AstNode;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.check.Rule;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.api.check.ObjectScriptMethodCheck;
import org.sonar.squidbridge.annotations.ActivatedByDefault;
import org.sonar.squidbridge.annotations.SqaleConstantRemediation;

@SqaleConstantRemediation("15min")
@ParametersAreNonnullByDefault
@ActivatedByDefault
@Rule(key = NonAsciiVarNameCheck.KEY, name = NonAsciiVarNameCheck.NAME)
public final class NonAsciiVarNameCheck extends ObjectScriptMethodCheck {

  /**
   * "%tmp1" and "x" match, while a name containing an accented letter does not.
   */
  private static final Pattern ASCII_ONLY = Pattern.compile("%?[a-zA-Z0-9]+");

  static final String NAME = "Variable name with non ASCII letters/digits";

  @VisibleForTesting
  static final String KEY = "OS0054";

  @VisibleForTesting
  static final String MESSAGE = "Non ASCII variable name %s may lead to a compilation failure on some platforms";

  @Override
  public void visitNode(AstNode astNode) {
    AstNode body = getMethod().getBody();
    Map<String, AstNode> vars = new HashMap<>();
    for (AstNode var: body.getDescendants(Variables.LOCAL)) {
      // putIfAbsent keeps the first occurrence in getDescendants order, so each name is reported
      // once, at that node.
      vars.putIfAbsent(var.getTokenValue(), var);
    }
    // Matching names are dropped, which leaves only the names to report.
    vars.keySet().removeIf(name -> ASCII_ONLY.matcher(name).matches());
    for (Map.Entry<String, AstNode> entry: vars.entrySet()) {
      String msg = String.format(MESSAGE, entry.getKey());
      getContext().createLineViolation(this, msg, entry.getValue());
    }
  }
}

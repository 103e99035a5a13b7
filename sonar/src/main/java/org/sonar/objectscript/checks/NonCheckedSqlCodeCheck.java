/*
 * Reports embedded SQL literals whose result code is not checked. Lines that reference the local
 * SQLCODE and lines holding SQL literals are collected first. For each literal, DECLARE, OPEN and
 * CLOSE are skipped, and so is a FETCH inside a flow-control construct. The first SQLCODE line at
 * or after the literal is then found. A violation is raised when there is no such line, or when
 * another SQL literal lies strictly between the two.
 */
package org.sonar.objectscript.checks;

import com.google.common.annotations.VisibleForTesting;
import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.AstNodeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.check.Rule;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.FlowctlGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.api.check.ObjectScriptMethodCheck;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptMethod;
import org.sonar.squidbridge.annotations.ActivatedByDefault;
import org.sonar.squidbridge.annotations.SqaleConstantRemediation;

@SqaleConstantRemediation("1h")
@ParametersAreNonnullByDefault
@ActivatedByDefault
@Rule(key = NonCheckedSqlCodeCheck.KEY, name = NonCheckedSqlCodeCheck.NAME)
public final class NonCheckedSqlCodeCheck extends ObjectScriptMethodCheck {

  static final String NAME = "Non-checked SQLCODE after &SQL execution";

  @VisibleForTesting
  static final String KEY = "OS0090";

  @VisibleForTesting
  static final String MESSAGE = "SQLCODE should be checked to manage possible errors";

  @VisibleForTesting
  private static final List<String> EXCLUDED_SQL_KEYWORDS = Arrays.asList("DECLARE", "OPEN", "CLOSE");

  private static final AstNodeType[] LOOP_TYPES = {FlowctlGrammar.FOR, FlowctlGrammar.WHILE, FlowctlGrammar.DOWHILE, FlowctlGrammar.LEGACY_FOR};

  @Override
  public void leaveNode(final AstNode astNode) {
    final ObjectScriptMethod method = getMethod();
    final AstNode body = method.getBody();

    List<AstNode> localVariables = body.getDescendants(Variables.LOCAL);

    List<Integer> linesSqlCode = new ArrayList<>();
    List<Integer> linesSqlExecution = new ArrayList<>();

    for (AstNode localVariable : localVariables) {
      if (localVariable.getTokenValue().equals("SQLCODE")) {
        linesSqlCode.add(localVariable.getTokenLine());
      }
    }

    List<AstNode> literalsSql = body.getDescendants(Literals.SQL);

    for (AstNode literal: literalsSql) {
      linesSqlExecution.add(literal.getTokenLine());
    }

    for (AstNode lineSql : literalsSql) {
      // Upper-casing and trimming let the keyword tests ignore case and leading whitespace.
      String sqlText = lineSql.getTokenValue().toUpperCase().trim();

      if (isExcludedSql(sqlText)) {
        continue;
      }

      // A FETCH inside a flow-control construct, such as a loop condition, is skipped without
      // checking SQLCODE.
      if (sqlText.startsWith("FETCH")) {
        AstNode flowCtl = lineSql.getFirstAncestor(FlowctlGrammar.FLOWCTL);
        if (flowCtl != null) {
          continue;
        }
      }

      Integer sqlcodeLine = getSqlcodeLine(linesSqlCode, lineSql.getTokenLine());
      if (sqlcodeLine != -1) {
        if (sqlBetweenLines(linesSqlExecution, lineSql.getTokenLine(), sqlcodeLine)) {
          getContext().createLineViolation(this, MESSAGE, lineSql);
        }
      } else {
        getContext().createLineViolation(this, MESSAGE, lineSql);
      }
    }
  }

  private boolean isExcludedSql(String sqlText) {
    sqlText = sqlText.trim().toUpperCase();
    for (String keyword : EXCLUDED_SQL_KEYWORDS) {
      if (sqlText.startsWith(keyword)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the first entry, in list order, that is on or after the given line, so SQLCODE on the
   * same line counts. Returns -1 when there is none.
   */
  private Integer getSqlcodeLine(List<Integer> linesSqlCode, Integer line) {
    for (Integer sqlcodeline : linesSqlCode) {
      if (sqlcodeline >= line) {
        return sqlcodeline;
      }
    }
    return -1;
  }

  /**
   * Bounds are strict, so the literal itself and any SQL on the SQLCODE line are not counted as
   * lying between.
   */
  private boolean sqlBetweenLines(List<Integer> linesSqlExecution, Integer line1, Integer line2) {
    for (Integer sqlline : linesSqlExecution) {
      if (sqlline > line1 && sqlline < line2) {
        return true;
      }
    }

    return false;
  }

}

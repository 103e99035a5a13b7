/*
 * Computes Halstead measures after the whole scan: leaveFile keeps each file's syntax tree and
 * destroy reduces the kept trees once every file has been visited. Per-file counts come from each
 * file's own tokens, and project counts come from the tokens of all files reduced together. The
 * project is taken from the first file left, so leaveFile must run before destroy.
 */
package org.sonar.plugins.objectscript.squid.modules.codemetrics.halstead;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.Grammar;
import com.sonar.sslr.api.Token;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptProject;
import org.sonar.squidbridge.SquidAstVisitor;
import org.sonar.squidbridge.api.SourceFile;

public final class HalsteadVisitor extends SquidAstVisitor<Grammar> {

  private ObjectScriptProject project;

  /**
   * Trees are held until destroy, so memory grows with the number of analysed files.
   */
  private final Map<SourceFile, AstNode> nodes = new HashMap<>();

  @Override
  public void leaveFile(AstNode astNode) {
    var code = (SourceFile) getContext().peekSourceCode();
    if (project == null) {
      project = code.getParent(ObjectScriptProject.class);
    }
    // A null tree adds no entry, so that file gets no Halstead measures.
    if (astNode != null) nodes.put(code, astNode);
  }

  @Override
  public void destroy() {
    List<Token> allTokens = new ArrayList<>();
    for (Map.Entry<SourceFile, AstNode> entry : nodes.entrySet()) {
      var file = entry.getKey();
      var tokens = entry.getValue().getTokens();
      allTokens.addAll(tokens);
      var data = tokens.stream().collect(HalsteadCollector.INSTANCE);
      file.setMeasure(HalsteadMetricDefs.TOTAL_OPERANDS, data.getTotalOperands());
      file.setMeasure(HalsteadMetricDefs.TOTAL_OPERATORS, data.getTotalOperators());
      file.setMeasure(HalsteadMetricDefs.DISTINCT_OPERANDS, data.getDistinctOperands());
      file.setMeasure(HalsteadMetricDefs.DISTINCT_OPERATORS, data.getDistinctOperators());
    }
    // Project measures
    var data = allTokens.stream().collect(HalsteadCollector.INSTANCE);
    // Distinct counts come from the union over all files, so they can be below the sum of per-file
    // distinct counts, while totals equal that sum.
    project.setMeasure(HalsteadMetricDefs.TOTAL_OPERANDS, data.getTotalOperands());
    project.setMeasure(HalsteadMetricDefs.TOTAL_OPERATORS, data.getTotalOperators());
    project.setMeasure(HalsteadMetricDefs.DISTINCT_OPERANDS, data.getDistinctOperands());
    project.setMeasure(HalsteadMetricDefs.DISTINCT_OPERATORS, data.getDistinctOperators());
  }

}

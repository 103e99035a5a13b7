package org.sonar.plugins.objectscript.squid.modules.codemetrics.calculators;

import com.sonar.sslr.api.AstNode;

import java.util.Map;

import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.CodeMetricDefs;
import org.sonar.squidbridge.api.SourceFile;

/**
 * A calculator for the CBO metric. That is, the number of other classes on which we depend.
 * To qualify as a dependency the class must be mentioned somehow in a reference.
 */
public final class CboCalculator implements CrossFileMetricCalculator {

  @Override
  public void calculate(Map<SourceFile, AstNode> nodes) {
    for (Map.Entry<SourceFile, AstNode> entry : nodes.entrySet()) {
      SourceFile sourceFile = entry.getKey();
      AstNode node = entry.getValue();
      // Counts each referenced class name once per file, however often it appears; references A,
      // B, A give a CBO of 2.
      int fanOut = (int) node.getDescendants(References.CLASS).stream()
          .map(AstNode::getTokenValue)
          .distinct()
          .count();
      sourceFile.setMeasure(CodeMetricDefs.CBO, fanOut);
    }
  }
}

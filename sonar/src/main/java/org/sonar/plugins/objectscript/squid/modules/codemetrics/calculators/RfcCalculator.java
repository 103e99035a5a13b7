package org.sonar.plugins.objectscript.squid.modules.codemetrics.calculators;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.AstNodeType;
import com.sonar.sslr.api.Token;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.CodeMetricDefs;
import org.sonar.squidbridge.api.SourceFile;

/**
 * The RFC calculator is just the number of distinct References that we access.
 */
public final class RfcCalculator implements CrossFileMetricCalculator {

  /**
   * Both method declarations and method references count toward the response set.
   */
  private static final AstNodeType[] CALL_NODES = new AstNodeType[]{
      References.METHOD,
      References.SELF_METHOD,
      ClassElements.METHOD,
      ClassElements.CLASSMETHOD
  };

  @Override
  public void calculate(Map<SourceFile, AstNode> nodes) {
    for (Map.Entry<SourceFile, AstNode> entry : nodes.entrySet()) {
      SourceFile sourceFile = entry.getKey();

      Set<NodeInfo> distinctNodes = new HashSet<>();
      // NodeInfo is built from the node's token, so tokens with equal type name and value collapse
      // into one entry.
      for (AstNode node : entry.getValue().getDescendants(CALL_NODES)) {
        distinctNodes.add(new NodeInfo(node.getToken()));
      }

      sourceFile.setMeasure(CodeMetricDefs.RFC, distinctNodes.size());
    }
  }

  /**
   * Holder for the node info. We use an object rather than just comparing Tokens
   * because we only want to compare type and value, and consider multiple examples of
   * the same reference to be identical.
   */
  private class NodeInfo {
    final String type;
    private final String value;

    NodeInfo(Token token) {
      this.type = token.getType().getName();
      this.value = token.getValue();
    }

    @Override
    public int hashCode() {
      // Combines the same two fields that equals compares, keeping hashCode consistent with
      // equals.
      return 31 * type.hashCode() + value.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
      if (obj == null) {
        return false;
      }
      if (this == obj) {
        return true;
      }
      // Requires the exact same class rather than using instanceof.
      if (this.getClass() != obj.getClass()) {
        return false;
      }
      NodeInfo other = (NodeInfo) obj;
      return type.equals(other.type) && value.equals(other.value);
    }
  }
}

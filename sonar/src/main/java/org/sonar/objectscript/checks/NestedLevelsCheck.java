/*
 * Reports a method whose code-block nesting depth is greater than a configurable threshold, which
 * defaults to 3. visitNode takes the current method's body and skips any body that is not a
 * regular method body. It measures the depth with the recursive blockDepth and raises a line
 * violation that gives both the depth and the threshold.
 */
package org.sonar.objectscript.checks;

import com.google.common.annotations.VisibleForTesting;
import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.AstNodeType;

import java.util.ArrayList;
import java.util.Collection;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.check.RuleProperty;
import org.sonar.check.Rule;
import org.sonar.plugins.objectscript.api.ast.AstNodes;
import org.sonar.plugins.objectscript.api.ast.grammars.CosGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.check.ObjectScriptMethodCheck;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptMethod;
import org.sonar.squidbridge.annotations.ActivatedByDefault;
import org.sonar.squidbridge.annotations.SqaleConstantRemediation;

@SqaleConstantRemediation("3d")
@ParametersAreNonnullByDefault
@ActivatedByDefault
@Rule(key = NestedLevelsCheck.KEY, name = NestedLevelsCheck.NAME)
public final class NestedLevelsCheck extends ObjectScriptMethodCheck {

  private static final Collection<AstNodeType> NESTING_TOKENTYPES = AstNodes.nestingTokenTypes();

  static final String NAME = "Method is too deeply nested";

  @VisibleForTesting
  static final String KEY = "OS0021";

  @VisibleForTesting
  static final String MESSAGE = "Method is too deeply nested (%d > %d)";

  private static final int NESTING_THRESHOLD_DEFAULT = 3;

  /**
   * Set through the rule property "nestingThreshold". A depth equal to the threshold is allowed;
   * only a larger depth is reported.
   */
  @RuleProperty(
          key = "nestingThreshold",
          description = "Maximum allowed nesting depth",
          defaultValue = "" + NESTING_THRESHOLD_DEFAULT,
          type = "INTEGER")
  @VisibleForTesting
  int nestingThreshold = NESTING_THRESHOLD_DEFAULT;

  @Override
  public void visitNode(AstNode astNode) {

    final ObjectScriptMethod method = getMethod();
    final AstNode body = method.getBody();
    if (body.isNot(ClassGrammar.REGULAR_METHOD_BODY)) {
      return;
    }
    final int depth = blockDepth(body);
    if (depth <= nestingThreshold) {
      return;
    }
    String message = String.format(MESSAGE, depth, nestingThreshold);
    getContext().createLineViolation(this, message, astNode);
  }

  /**
   * A block with no nesting statements has depth 0. Each direct child whose first token is a
   * nesting type adds its sub-blocks, and each sub-block counts as 1 plus its own depth. The
   * result is the largest of these, so an if inside a for inside the body gives 2.
   */
  private static int blockDepth(AstNode codeBlock) {
    int ret = 0;
    Collection<AstNode> nestedBlocks = new ArrayList<>();
    for (AstNode node : codeBlock.getChildren()) {
      // Only direct children of the block are examined, so deeper statements are reached through
      // the recursion on sub-blocks.
      if (NESTING_TOKENTYPES.contains(node.getToken().getType())) {
        nestedBlocks.addAll(getSubBlocks(node));
      }
    }

    for (AstNode block : nestedBlocks) {
      int depth = 1 + blockDepth(block);
      if (depth > ret) {
        ret = depth;
      }
    }
    return ret;
  }

  /**
   * Takes the code blocks two levels below the statement node, such as the branches of a
   * conditional.
   */
  private static Collection<AstNode> getSubBlocks(AstNode loc) {
    return loc.getFirstChild()
        .getFirstChild()
        .getChildren(CosGrammar.CODE_BLOCK);
  }

}

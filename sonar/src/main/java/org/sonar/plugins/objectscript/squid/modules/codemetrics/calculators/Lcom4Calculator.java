package org.sonar.plugins.objectscript.squid.modules.codemetrics.calculators;

import com.sonar.sslr.api.AstNode;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.MethodGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.PropertyGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.CodeMetricDefs;
import org.sonar.squidbridge.api.SourceFile;

/**
 * A calculator for the LCOM4 metric. For each class, we go through all the instance methods.
 * For each method, we cross reference all attributes and methods references,
 * and remove them from our temp item list.
 *
 * If we have an LCOM equal to 1 then we're sure there's cohesion and we return.
 */
public final class Lcom4Calculator implements CrossFileMetricCalculator {

  @Override
  public void calculate(Map<SourceFile, AstNode> nodes) {
    for (var entry : nodes.entrySet()) {
      int lcom4 = computeLcom4(entry.getValue());
      entry.getKey().setMeasure(CodeMetricDefs.LCOM4, lcom4);
    }
  }

  /**
   * Starts from methods plus properties and subtracts each self-reference found, stopping at 1.
   * With 3 methods and 2 properties, the start is 5; a method using both properties brings it to
   * 3, and a method calling one other method brings it to 2.
   */
  private static int computeLcom4(AstNode node) {
    // Files without methods just evaluate to 0.
    List<AstNode> instanceMethods = node.getDescendants(MethodGrammar.METHOD);

    // A class with properties but no methods still gives 0.
    if (instanceMethods.isEmpty()) {
      return 0;
    }

    // Get our method / variable names.
    List<String> methodNames = getMethodNames(instanceMethods);
    List<AstNode> instanceFields = node.getDescendants(PropertyGrammar.PROPERTY);
    List<String> varNames = getVarNames(instanceFields);

    // Number of possible connected components.
    int ret = methodNames.size() + varNames.size();

    // For each method, filter out any referenced attribute or method.
    for (AstNode instanceMethod : instanceMethods) {
      // Each method gets a fresh name set, so a name referenced from two different methods is
      // subtracted twice, but only once within one method.
      ret -= nrMethodRefs(instanceMethod, methodNames);
      ret -= nrVarRefs(instanceMethod, varNames);

      // We can't go lower. Let's short-stop.
      if (ret <= 1) {
        return 1;
      }
    }

    return ret;
  }

  /**
   * The name comes from the METHOD child of each method node's first child.
   */
  private static List<String> getMethodNames(Collection<AstNode> nodes) {
    return nodes.stream()
        .map(AstNode::getFirstChild)
        .map(n -> n.getFirstChild(ClassElements.METHOD))
        .map(AstNode::getTokenValue)
        .collect(Collectors.toList());
  }

  private static List<String> getVarNames(Collection<AstNode> nodes) {
    return nodes.stream()
        .map(n -> n.getFirstChild(ClassElements.PROPERTY))
        .map(AstNode::getTokenValue)
        .collect(Collectors.toList());
  }

  private static int nrMethodRefs(AstNode node, List<String> names) {
    // The set lets each known name be removed at most once, so repeats in one method count once
    // and unknown names count zero.
    Set<String> set = new HashSet<>(names);
    return (int) node.getDescendants(References.SELF_METHOD).stream()
        .map(AstNode::getTokenValue).filter(set::remove).count();
  }

  private static int nrVarRefs(AstNode node, List<String> names) {
    Set<String> set = new HashSet<>(names);
    return (int) node.getDescendants(References.SELF_PROPERTY).stream()
        .map(AstNode::getTokenValue).filter(set::remove).count();
  }
}

package org.sonar.plugins.objectscript.squid.modules.codemetrics.calculators;

import com.google.common.annotations.VisibleForTesting;
import com.sonar.sslr.api.AstNode;

import java.util.HashMap;
import java.util.Map;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.CodeMetricDefs;
import org.sonar.squidbridge.api.SourceCode;
import org.sonar.squidbridge.api.SourceFile;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

/**
 * A calculator for the DIT metric. We basically calculate the inheritance depths of each class
 * recursively.
 * Relies on some basic knowledge of the class structure.
 */
public final class DitCalculator implements CrossFileMetricCalculator {

  // We use a multimap because a class might extend several parents.
  private final Multimap<String, String> inheritanceMap = ArrayListMultimap.create();
  /**
   * Both maps are fields, so entries from earlier calculate calls stay and are reused by later
   * ones.
   */
  private final Map<String, Integer> inheritanceDepths = new HashMap<>();

  @Override
  public void calculate(Map<SourceFile, AstNode> nodes) {
    Map<SourceCode, String> codeMap = new HashMap<>();
    for (Map.Entry<SourceFile, AstNode> entry : nodes.entrySet()) {
      SourceCode code = entry.getKey();
      AstNode node = entry.getValue();
      AstNode classToken = node.getFirstDescendant(ClassElements.CLASS);
      if (classToken == null) {
        // Files without a class definition are skipped.
        continue;
      }
      String className = classToken.getTokenValue();
      codeMap.put(code, className);

      // Every file is flattened before any depth is computed, because a parent class may be
      // defined in a file visited later.
      this.flattenInheritance(node);
    }

    // Runs only after the whole inheritance map is built; a class with several files in the map
    // gets one measure per file.
    for (Map.Entry<SourceCode, String> entry : codeMap.entrySet()) {
      SourceCode code = entry.getKey();
      String className = entry.getValue();
      int measure = this.inheritanceDepth(className);
      code.setMeasure(CodeMetricDefs.DIT, measure);
    }
  }

  private void flattenInheritance(AstNode node) {
    // Check if anything inherits. If it doesn't there's nothing to add.
    AstNode extendsNode = node.getFirstDescendant(ClassGrammar.EXTENDS_LIST);
    if (extendsNode == null) {
      return;
    }

    // Map each of the extends. If no extends then the map is empty.
    String className = node.getFirstDescendant(ClassElements.CLASS).getTokenValue();
    // Every class reference inside the extends list is recorded as a direct parent of this class.
    extendsNode.getDescendants(References.CLASS).stream()
        .map(AstNode::getTokenValue)
        .forEach(dep -> inheritanceMap.put(className, dep));
  }

  @VisibleForTesting
  int inheritanceDepth(String className) {
    // Memoized so a shared ancestor is computed once, however many subclasses reach it.
    if (inheritanceDepths.containsKey(className)) {
      return inheritanceDepths.get(className);
    }
    int depth = doInheritanceDepth(className);
    inheritanceDepths.put(className, depth);
    return depth;
  }

  /**
   * A class with no recorded parents, including one not defined in any file, has depth 0;
   * otherwise the depth is 1 plus the deepest parent. If C extends B, B extends A, and A extends
   * nothing, then A is 0, B is 1 and C is 2.
   */
  private int doInheritanceDepth(String className) {
    // Do a recurring max of all of the inherited values. No inheritance means 0 DIT.
    return inheritanceMap.get(className).stream()
        .mapToInt(inherited -> 1 + inheritanceDepth(inherited))
        .max()
        .orElse(0);
  }
}

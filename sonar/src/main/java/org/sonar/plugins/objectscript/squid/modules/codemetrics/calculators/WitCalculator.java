package org.sonar.plugins.objectscript.squid.modules.codemetrics.calculators;

import com.sonar.sslr.api.AstNode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.CodeMetricDefs;
import org.sonar.squidbridge.api.SourceCode;
import org.sonar.squidbridge.api.SourceFile;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

/**
 * A calculator for the WIT metric. We find all of the inheritance and then walk up and add up
 * the widths for each class.
 *
 * Relies on some basic knowledge of the class structure.
 */
public final class WitCalculator implements CrossFileMetricCalculator {

  // We use a multimap because a class might extend several parents.
  private final Multimap<String, String> inheritanceMap = ArrayListMultimap.create();
  /**
   * Both maps are fields, so results from earlier calculate calls remain cached.
   */
  private final Map<String, Integer> inheritanceWidths = new HashMap<>();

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
      // All files are flattened before any width is computed, so parents defined in later files
      // are known.
      this.flattenInheritance(node);
    }

    // Compute the inheritance width of each class and store it as its measure.
    for (Map.Entry<SourceCode, String> entry : codeMap.entrySet()) {
      SourceCode code = entry.getKey();
      String className = entry.getValue();
      int measure = this.inheritanceWidth(className);
      code.setMeasure(CodeMetricDefs.WIT, measure);
    }
  }

  /**
   * Flatten the inheritance tree one node at a time. This will allow each node
   * to then be searched recursively.
   * @param node Node to flatten into the map.
   */
  private void flattenInheritance(AstNode node) {
    // Check if anything inherits. If it doesn't there's nothing to add.
    AstNode extendsNode = node.getFirstDescendant(ClassGrammar.EXTENDS_LIST);
    if (extendsNode == null) {
      return;
    }

    // Map each of the extends. If no extends then the map is empty.
    String className = node.getFirstDescendant(ClassElements.CLASS).getTokenValue();
    // ArrayListMultimap keeps duplicates, so a parent listed twice, or a class flattened from two
    // files, adds repeated entries that are each summed.
    extendsNode.getDescendants(References.CLASS).stream()
        .map(AstNode::getTokenValue)
        .forEach(dep -> inheritanceMap.put(className, dep));
  }

  @VisibleForTesting
  int inheritanceWidth(String className) {
    // Memoized so a shared ancestor's width is computed only once.
    if (inheritanceWidths.containsKey(className)) {
      return inheritanceWidths.get(className);
    }
    int width = doInheritanceWidth(className);
    inheritanceWidths.put(className, width);
    return width;
  }

  /**
   * Width is the sum over direct parents, where a parent with no known parents counts as 1. If C
   * extends A and B, both parentless, C is 2; if D extends C and parentless E, D is 2 + 1 = 3.
   */
  private int doInheritanceWidth(String className) {
    Collection<String> extendList = inheritanceMap.get(className);

    // We may not have a mapping for the class. If that's the case, it extends nothing
    // known. Simply return.
    if (extendList.isEmpty()) {
      return 0;
    }

    // Do a recurring calculation of all of the inherited values.
    // A parent with a width of 0 extends nothing known and counts as 1.
    int ret = 0;
    for (String parent : extendList) {
      // We do a recurrence to find the IW of the parent class. We'll then add that
      // to our current return value.
      int parentWidth = inheritanceWidth(parent);
      // A parentless parent still adds 1, so every listed parent adds at least 1.
      ret += parentWidth == 0 ? 1 : parentWidth;
    }

    return ret;
  }
}

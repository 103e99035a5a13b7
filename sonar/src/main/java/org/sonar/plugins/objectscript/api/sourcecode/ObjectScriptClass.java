/*
 * Squid source code unit for a class, built from its declaration node. The constructor records the
 * line span, the modifier nodes and the names of extended classes. Methods are collected later
 * through addMethod. Getters return read-only views over the stored lists and set.
 */
package org.sonar.plugins.objectscript.api.sourcecode;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.AstNodeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.squidbridge.api.SourceCode;

/** Represents any kind of ObjectScript class */
public final class ObjectScriptClass extends SourceCode {
  /**
   * Always equals the key passed to the constructor.
   */
  private final String className;

  /** Node of a class declaration sentence */
  private final AstNode node;

  /**
   * Filled only by addMethod, so it stays empty until the caller registers methods.
   */
  private final List<ObjectScriptMethod> methods = new ArrayList<>();

  private final List<AstNode> modifiers;

  /**
   * A set, so a class named twice in the extends list is stored once.
   */
  private final Set<String> extended = new HashSet<>();

  public ObjectScriptClass(String key, AstNode node) {
    super(key);
    setStartAtLine(node.getTokenLine());
    setEndAtLine(node.getLastToken().getLine());

    this.className = key;
    this.node = node;

    // Collects descendants at any depth, not only direct children.
    this.modifiers = node.getDescendants(ClassGrammar.CLASS_MODIFIER);

    final var extendsList = node.getFirstChild(ClassGrammar.EXTENDS_LIST);

    // Without an extends list, the set stays empty.
    if (extendsList != null) {
      extendsList.getDescendants(References.CLASS).stream()
        .map(AstNode::getTokenValue)
        .forEach(extended::add);
    }
  }

  public String getClassName() {
    return className;
  }

  public AstNode getNode() {
    return node;
  }

  /**
   * Null if the node has no class body child, in which case getElements throws
   * NullPointerException.
   */
  public AstNode getBody() {
    return node.getFirstChild(ClassGrammar.CLASS_BODY);
  }

  /**
   * Returns only the body's direct children that match one of the given types.
   */
  public List<AstNode> getElements(AstNodeType... elements) {
    return getBody().getChildren(elements);
  }

  public void addMethod(ObjectScriptMethod method) {
    methods.add(method);
  }

  public Collection<ObjectScriptMethod> getMethods() {
    return Collections.unmodifiableList(methods);
  }

  public List<AstNode> getModifiers() {
    return Collections.unmodifiableList(modifiers);
  }

  public Set<String> getExtended() {
    return Collections.unmodifiableSet(extended);
  }
}

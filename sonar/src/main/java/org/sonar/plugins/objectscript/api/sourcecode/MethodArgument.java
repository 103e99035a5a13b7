/*
 * Reads one method argument node once, in the constructor, and keeps what it derives: the
 * by-reference flag, the name, the optional declared type, whether a default exists, and the
 * ellipsis flag.
 */
package org.sonar.plugins.objectscript.api.sourcecode;

import com.sonar.sslr.api.AstNode;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.MethodGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;

/**
 * Contains information about class methods parameter
 */
public final class MethodArgument {
  private final AstNode node;
  private final boolean byRef;
  private final String name;
  private final AstNode type;
  private final boolean hasDefaultValue;
  private final boolean isEllipsis;

  public MethodArgument(AstNode node) {
    this.node = node;
    // Only direct children count, so a matching node nested deeper does not make the argument
    // by-reference.
    this.byRef = node.hasDirectChildren(MethodGrammar.ARGUMENT_MODIFIER);
    // The node must have a name child; if it has none, getFirstChild returns null and the
    // constructor throws NullPointerException.
    this.name = node.getFirstChild(ClassElements.METHOD_ARGUMENT).getTokenValue();
    // Null when no type is declared, and getType returns that null.
    this.type = node.getFirstChild(AsClassGrammar.ASCLASS);
    // A direct assignment child marks a default value; the value itself is not kept.
    this.hasDefaultValue = node.hasDirectChildren(BinaryOps.ASSIGN);
    this.isEllipsis = node.hasDirectChildren(UnaryOps.ELLIPSIS);
  }

  public AstNode getNode() {
    return node;
  }

  public boolean isByRef() {
    return byRef;
  }

  public String getName() {
    return name;
  }

  @Nullable
  public AstNode getType() {
    return type;
  }

  public boolean hasDefaultValue() {
    return hasDefaultValue;
  }

  public boolean isEllipsis() {
    return isEllipsis;
  }
}

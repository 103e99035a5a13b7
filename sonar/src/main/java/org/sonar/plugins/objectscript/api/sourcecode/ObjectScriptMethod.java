package org.sonar.plugins.objectscript.api.sourcecode;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.AstNodeType;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.CheckForNull;
import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.MethodGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.MethodModifier;
import org.sonar.squidbridge.api.SourceCode;

/**
 * Represents simple method or a class method
 */
public final class ObjectScriptMethod extends SourceCode {
  /** Node in class body */
  private final AstNode node;
  /** Is this a method or a class method */
  private final boolean isMethod;
  /** Name of a method */
  private final String methodName;
  private final List<MethodArgument> arguments;
  private final AstNode returnType;
  /** 
   * Children are modifiers declarations.
   * Parent of modifier declarations can be or
   * {@link MethodGrammar#METHOD_DECLARATION} or
   * {@link MethodGrammar#CLASSMETHOD_DECLARATION}.
   */
  private final List<AstNode> modifiers;

  /**
   * The line range runs from the node's first to last token.
   */
  public ObjectScriptMethod(String key, AstNode node) {
    super(key);
    setStartAtLine(node.getTokenLine());
    setEndAtLine(node.getLastToken().getLine());
    this.node = node;
    // Any node that is not METHOD is treated as a class method.
    this.isMethod = node.is(MethodGrammar.METHOD);
    final AstNodeType declType;
    final AstNodeType nameType;

    if (isMethod) {
      declType = MethodGrammar.METHOD_DECLARATION;
      nameType = ClassElements.METHOD;
    } else {
      declType = MethodGrammar.CLASSMETHOD_DECLARATION;
      nameType = ClassElements.CLASSMETHOD;
    }

    // Declaration, name and argument list must be present; a missing one throws
    // NullPointerException.
    final var declaration = node.getFirstChild(declType);

    this.methodName = declaration.getFirstChild(nameType).getTokenValue();
    // Null when no return type is declared.
    this.returnType = declaration.getFirstChild(AsClassGrammar.ASCLASS);
    // Arguments keep their declared order.
    this.arguments = declaration.getFirstChild(MethodGrammar.ARGUMENTS).getChildren(MethodGrammar.ARGUMENT)
      .stream()
      .map(MethodArgument::new)
      .collect(Collectors.toList());
    // Modifiers are searched only under the node's first child.
    this.modifiers = node.getFirstChild().getDescendants(MethodGrammar.METHOD_MODIFIER);
  }

  public boolean isMethod() {
    return isMethod;
  }

  public boolean isClassMethod() {
    return !isMethod;
  }

  public String getMethodName() {
    return methodName;
  }

  /** Returns arguments of a function */
  public List<MethodArgument> getArguments() {
    return Collections.unmodifiableList(arguments);
  }

  /** Returns return type node of a function */
  @Nullable
  public AstNode getReturnType() {
    return returnType;
  }

  /** Returns modifiers' list of this method */
  public List<AstNode> getModifiers() {
    return Collections.unmodifiableList(modifiers);
  }

  public AstNode getNode() {
    return node;
  }

  /** Is this method specified with this 'modifier' */
  public boolean is(MethodModifier modifier) {
    // The first modifier node that has the requested modifier as a child wins.
    AstNode modifierNode = null;

    for (AstNode astNode : modifiers) {
      if (astNode.getFirstChild(modifier) != null) {
        modifierNode = astNode;
        break;
      }
    }

    if (modifierNode == null) {
      switch (modifier) {
        // default procedure block
        case PROCEDUREBLOCK: return true;
        default: return false;
      }
    }

    // Children are the keyword alone, or keyword, separator and value.
    final var children = modifierNode.getChildren();

    // Example: 'ProcedureBlock = 0' gives false, a bare 'ProcedureBlock' gives true. Only these
    // two modifiers are accepted here.
    switch (modifier) {
      // procedure block is true when value not specified or == "1"
      case PROCEDUREBLOCK: return children.size() == 1 || "1".equals(children.get(2).getTokenValue());
      // True only when the node's own first token is the requested modifier.
      case ABSTRACT: return (modifierNode.getToken().getType() == modifier);
      default: throw new IllegalArgumentException(modifier + " is not a boolean modifier");
    }
  }

  /**
   * Same rules as is, so an absent ProcedureBlock gives false here.
   */
  public boolean isNot(MethodModifier modifier) {
    return !is(modifier);
  }

  /**
   * Gets value of this modifier
   * 
   * @return Value of the modifier or null
   */
  @CheckForNull
  public String getModifierValue(MethodModifier modifier) {
    // The first matching modifier with a value wins; a bare keyword is skipped and the search goes
    // on. For 'Name = value' this returns 'value'.
    for (AstNode modifierNode : modifiers) {
      final var children = modifierNode.getChildren();

      if (children.get(0).getToken().getType() == modifier) {
        if (children.size() == 3) {
          return children.get(2).getTokenValue();
        }
      }
    }
    // Reached when the modifier is absent or only ever declared without a value.
    return null;
  }

  /** @deprecated use {@link #is(MethodModifier)} */
  @Deprecated
  public boolean isAbstract() {
    // True if any modifier node starts with the ABSTRACT token.
    return modifiers.stream()
      .map(AstNode::getToken)
      .anyMatch(token -> token.getType() == MethodModifier.ABSTRACT);
  }

  public AstNode getBody() {
    // Returns the first child of the method body node, not the body node itself.
    return node.getFirstChild(ClassGrammar.METHOD_BODY).getFirstChild();
  }
}

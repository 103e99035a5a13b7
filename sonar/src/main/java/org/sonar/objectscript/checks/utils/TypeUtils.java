/*
 * Static helpers that pull declarations and type names out of method syntax trees: local variable
 * nodes, argument wrappers, and the class named by an As clause, a Dim, or a %New call. Lookups
 * that find no type return the text NO_TYPE, except the %New lookup, which returns null.
 */
package org.sonar.objectscript.checks.utils;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.AstNodeType;

import java.util.List;
import java.util.stream.Collectors;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.MethodGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.commands.CommandsGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.preprocessor.PreprocessorGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.api.sourcecode.MethodArgument;

/**
 * Utility methods to resolve types of method args, etc.
 */
public final class TypeUtils {

  /**
   * Returns AstNodes that declare local variables of a method: Dim vars and Set command arguments.
   *
   * @param body AstNode -- root of the method body
   */
  public static List<AstNode> getLocalVariables(AstNode body) {
    return body.getDescendants(PreprocessorGrammar.DIM_VARS, CommandsGrammar.SET_COMMAND_ARGUMENT);
  }

  /**
   * Any node that is not an instance method is treated as a class method when choosing the
   * declaration. The chain expects the declaration and its argument list to be present, and it
   * maps each ARGUMENT child in order.
   */
  public static List<MethodArgument> getMethodArguments(AstNode body) {
    AstNodeType declType =
            body.is(MethodGrammar.METHOD) ?
                    MethodGrammar.METHOD_DECLARATION :
                    MethodGrammar.CLASSMETHOD_DECLARATION;
    AstNode declaration = body.getFirstChild(declType);
    return declaration
            .getFirstChild(MethodGrammar.ARGUMENTS)
            .getChildren(MethodGrammar.ARGUMENT)
            .stream()
            .map(MethodArgument::new)
            .collect(Collectors.toList());
  }

  /**
   * The type name is the token of the node right after the first As keyword found anywhere under
   * the argument.
   */
  public static String getMethodArgumentType(AstNode argument) {
    AstNode type = argument.getFirstDescendant(ClassKeywords.AS);
    if (type != null) {
      return type.getNextSibling().getTokenValue();
    } else {
      return "NO_TYPE";
    }
  }

  /**
   * The first class reference under the node supplies the type.
   */
  public static String getVariableDimType(AstNode local) {
    AstNode classVar = local.getFirstDescendant(References.CLASS);
    if (classVar != null) {
      return classVar.getTokenValue();
    } else {
      return "NO_TYPE";
    }
  }

  /**
   * Only an expression whose first method reference is %New counts. The class is searched under
   * that reference's parent, and null, not NO_TYPE, signals that none was found.
   */
  public static String getVariableNewType(AstNode expression) {
    AstNode newObject = expression.getFirstDescendant(References.METHOD);
    if (newObject != null && newObject.getTokenValue().equals("%New")) {
      AstNode classVar = newObject.getParent().getFirstDescendant(References.CLASS);
      if (classVar != null) {
        return classVar.getTokenValue();
      }
    }
    return null;
  }

}

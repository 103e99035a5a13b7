/*
 * Reports object properties passed to $GET or $DATA whose declaration is not MultiDimensional. The
 * work runs in two phases. leaveNode, called for each class, records every property's
 * MultiDimensional flag and declared type under a "Class:Property" key, queues each method node
 * with its source file, and stores the class's Extends list. destroy then checks every queued
 * method, so properties of classes visited later are already known. checkMethod maps local
 * variables to classes, and treatViolation resolves each property reference, following dotted
 * chains and superclasses.
 */
package org.sonar.objectscript.checks;

import com.google.common.annotations.VisibleForTesting;
import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.AstNodeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.check.Rule;
import org.sonar.plugins.objectscript.api.ast.AstUtil;
import org.sonar.plugins.objectscript.api.ast.grammars.ExpressionGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.AsClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.MethodGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.PropertyGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.commands.CommandsGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.preprocessor.PreprocessorGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassKeywords;
import org.sonar.plugins.objectscript.api.ast.tokens.functions.CosFunctions;
import org.sonar.plugins.objectscript.api.ast.tokens.modifiers.PropertyModifier;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.api.check.ObjectScriptClassCheck;
import org.sonar.plugins.objectscript.api.sourcecode.MethodArgument;
import org.sonar.squidbridge.annotations.ActivatedByDefault;
import org.sonar.squidbridge.annotations.SqaleConstantRemediation;
import org.sonar.squidbridge.api.CheckMessage;
import org.sonar.squidbridge.api.SourceCode;

@SqaleConstantRemediation("10min")
@ActivatedByDefault
@ParametersAreNonnullByDefault
@Rule(key = MultidimensionalPropertyCheck.KEY, name = MultidimensionalPropertyCheck.NAME)
public final class MultidimensionalPropertyCheck extends ObjectScriptClassCheck {

  static final String NAME = "Object property must be MultiDimensional on $GET and $DATA";

  @VisibleForTesting
  static final String KEY = "OS0103";

  @VisibleForTesting
  static final String MESSAGE = "The object property %s used as a parameter is not MultiDimensional";

  /**
   * Keyed as "ClassName:PropertyName", for example "My.Person:Name". It is filled by leaveNode for
   * every class and read only from destroy, so a lookup can see classes analysed after the one
   * that holds the method.
   */
  private final Map<String, PropertyInfo> nameProperties = new HashMap<>();
  /**
   * An identity map keeps equal-looking method nodes from different files apart. Each node keeps
   * the file being visited when it was queued, so its violations are logged against that file
   * later.
   */
  private final Map<AstNode, SourceCode> methodBodies = new IdentityHashMap<>();
  /**
   * Maps a class name to the class names in its Extends clause. getPropertyInfoParents uses it for
   * inherited properties. A class with no Extends clause has no entry.
   */
  private final Map<String, ArrayList<String>> extendedClasses = new HashMap<>();

  @Override
  public void leaveNode(AstNode astNode) {

    String className = astNode.getFirstDescendant(ClassElements.CLASS).getTokenValue();
    List<AstNode> properties = astNode.getDescendants(PropertyGrammar.PROPERTY);
    for (AstNode property : properties) {
      String nameProperty = property.getFirstChild(ClassElements.PROPERTY).getTokenValue();

      AstNode propertyTypeNode = property.getFirstChild(AsClassGrammar.ASCLASS);
      // A property without an As clause gets an empty type, so a dotted chain through it finds no
      // further property.
      String propertyType = (propertyTypeNode != null ? propertyTypeNode.getFirstChild(References.CLASS).getTokenValue() : "");
      // Short library names are expanded, so "%String" becomes "%Library.String" and matches keys
      // recorded under full class names. A name that already contains a dot is kept as it is.
      if (propertyType.startsWith("%") && !propertyType.contains(".")) {
        propertyType = "%Library." + propertyType.substring(1);
      }

      // A later property with the same class and name replaces the earlier entry.
      nameProperties.put(className + ":" + nameProperty, new PropertyInfo(nameProperty, className,
        property.hasDescendant(PropertyModifier.MULTIDIMENSIONAL), propertyType));
    }

    List<AstNode> methods = astNode.getDescendants(MethodGrammar.METHOD, MethodGrammar.CLASSMETHOD);
    for (AstNode method : methods) {
      // Bodies are only queued here; checking waits until destroy, when all classes are known.
      methodBodies.put(method, getEnclosingFile());
    }

    // Only the first sighting of a class records its parents. A class without an Extends clause
    // gets no entry and is looked at again each time.
    if (extendedClasses.get(className) == null) {
      final AstNode extendList = astNode.getFirstChild(ClassGrammar.EXTENDS_LIST);
      if (extendList != null) {
        List<AstNode> listClass = extendList.getDescendants(References.CLASS);
        ArrayList<String> classesExtended = new ArrayList<>();
        for (AstNode c : listClass) {
          classesExtended.add(c.getTokenValue());
          extendedClasses.put(className, classesExtended);
        }
      }
    }
  }


  /**
   * Runs after every class was visited, so the property and inheritance maps are complete before
   * any method is checked.
   */
  @Override
  public void destroy() {
    for (Map.Entry<AstNode, SourceCode> entry : methodBodies.entrySet()) {
      checkMethod(entry.getKey(), entry.getValue());
    }
  }

  private void checkMethod(AstNode body, SourceCode sourceCode) {
    Map<String,String> varDecl = new HashMap<>();
    AstNodeType declType;
    // Instance methods and class methods wrap their declaration in different node types, so the
    // lookup type must match the body kind.
    if (body.is(MethodGrammar.METHOD) ) {
      declType = MethodGrammar.METHOD_DECLARATION;
    } else {
      declType = MethodGrammar.CLASSMETHOD_DECLARATION;
    }

    final AstNode declaration = body.getFirstChild(declType);
    List<MethodArgument> arguments = declaration.getFirstChild(MethodGrammar.ARGUMENTS).getChildren(MethodGrammar.ARGUMENT).stream().map(MethodArgument::new).collect(Collectors.toList());
    for (MethodArgument argument : arguments) {
      final AstNode type = argument.getNode().getFirstDescendant(ClassKeywords.AS);
      if (type != null) {
        // The token after As becomes the argument's class, so "pPerson As My.Person" maps pPerson
        // to "My.Person". Untyped arguments are left out, and their properties are never checked.
        varDecl.put(argument.getName(),type.getNextSibling().getTokenValue());
      }
    }
    List<AstNode> allLocals = body.getDescendants(PreprocessorGrammar.DIM_VARS, CommandsGrammar.SET_COMMAND_ARGUMENT);
    for (AstNode argument: allLocals) {
    	AstNode firstChild = argument.getFirstChild();
    	// The first expression under the DIM or SET statement is searched, and the first method
    	// reference inside it decides the variable's class.
    	AstNode expression = argument.getParent().getFirstDescendant(ExpressionGrammar.EXPRESSION);
    	
    	if (expression != null) {
	    	AstNode newObject = expression.getFirstDescendant(References.METHOD);
	    	
	    	// Only %New and %OpenId give a class: set p = ##class(My.Person).%New() maps p to the
	    	// full name from AstUtil.getFullClassName. A later assignment to the same variable
	    	// overwrites the earlier class.
	    	if (newObject != null && (newObject.getTokenValue().equals("%New") || newObject.getTokenValue().equals("%OpenId")) ) {
	    		AstNode parentnewObject = newObject.getParent();
	    		AstNode classVar = parentnewObject.getFirstDescendant(References.CLASS);
	    		if (classVar != null) {
		    		String nameClass = AstUtil.getFullClassName(classVar);
		    		varDecl.put(firstChild.getTokenValue(), nameClass);
	    	    }
	    	}
    	}
    }


    List<AstNode> getsAndData = body.getDescendants(CosFunctions.GET, CosFunctions.DATA);
    for (AstNode node : getsAndData) {
      // For $GET only the first expression under the call's parent is searched, which is its first
      // argument. For $DATA the whole parent node is searched.
      AstNode parentNode = CosFunctions.GET.equals(node.getType()) ? node.getParent().getFirstChild(ExpressionGrammar.EXPRESSION) : node.getParent();

      List<AstNode> properties = parentNode.getDescendants(References.PROPERTY, References.SELF_PROPERTY);
      for (AstNode property : properties) {
      	// Self properties (..Prop) are resolved against the enclosing class. Other properties need
      	// the variable before the dot to have a known class in varDecl.
      	if (property.getType().equals(References.SELF_PROPERTY)) {
    		AstNode parent = property.getParent() != null ? property.getParent().getParent() : null;
    		// The self property counts only when its grandparent is the $GET/$DATA parent, so
    		// properties nested deeper, such as inside another call's arguments, are skipped.
    		if (parent != null && parent.equals(node.getParent())) {
            String className = property.getFirstAncestor(ClassGrammar.CLASS).getFirstChild(ClassElements.CLASS).getTokenValue();
            treatViolation(className, property, sourceCode);
    		}
      	} else {
              // The parent's token is the variable before the dot, which is looked up among the
              // typed arguments and %New/%OpenId assignments.
              String classProperty =  varDecl.get(property.getParent().getTokenValue());
              if (classProperty != null) {
            	  AstNode p = property.getFirstAncestor(ExpressionGrammar.EXPRESSION);
            	  AstNode parent = p.getParent() != null ? p.getParent() : null;
            	  // The property's enclosing expression must sit directly under the $GET/$DATA
            	  // parent, for the same reason as the self property case.
            	  if (parent != null && parent.equals(node.getParent())) {
            		  treatViolation(classProperty, property, sourceCode);
            	  }
              }
      	}
      }
    }
  }

  /**
   * Looks up the property in the given class. If it is followed by a dot, the check recurses on
   * the next name using this property's declared type, so obj.Address.Zip checks Address in obj's
   * class, then Zip in Address's type. Only the last link of the chain is tested for
   * MultiDimensional. When the direct lookup fails, the ancestors are searched, and that branch
   * does not follow dots.
   */
  private void treatViolation(String className, AstNode property, SourceCode sourceCode) {
    PropertyInfo pi = getPropertyInfo(className, property.getTokenValue());
    if (pi != null) {
      if (property.getNextSibling() != null && property.getNextSibling().getType().equals(Symbols.DOT)) {
        treatViolation(pi.getPropertyType(), property.getNextSibling().getNextSibling(), sourceCode);
      } else if (!pi.getMulti()) {
        generateViolation(property.getTokenValue(), sourceCode, property.getTokenLine());
      }
    } else {
      pi = getPropertyInfoParents(className, property.getTokenValue());
      if (pi != null && !pi.getMulti()) {
        generateViolation(property.getTokenValue(), sourceCode, property.getTokenLine());
      }
    }
  }

  /**
   * Logs to the source file passed in rather than to the current context, because destroy runs
   * after per-file visiting has ended.
   */
  private void generateViolation(String propertyName, SourceCode sourceCode, int line) {
    String msg = String.format(MESSAGE, propertyName);
    CheckMessage message = new CheckMessage(this, msg);
    message.setLine(line);
    sourceCode.log(message);
  }

  /**
   * Searches depth first through the Extends list in declared order. Each parent is tried, then
   * that parent's own ancestors, before the next parent. The first match wins, and the result is
   * null when nothing matches.
   */
  private PropertyInfo getPropertyInfoParents(String className, String propertyName) {
    ArrayList<String> parents = extendedClasses.get(className);
    if (parents != null) {
      for (String nameParent : parents) {
        PropertyInfo pi = getPropertyInfo(nameParent, propertyName);
        if (pi == null) {
          pi = getPropertyInfoParents(nameParent, propertyName);
        }
        if (pi != null) {
          return pi;
        }
      }
    }
    return null;
  }

  private PropertyInfo getPropertyInfo(String className, String propertyName) {
    return nameProperties.get(className + ":" + propertyName);
  }

  /**
   * Holds what leaveNode records for one property. equals and hashCode use the owning check
   * instance, the class name and the property name, but not the flag or the type.
   */
  private class PropertyInfo {
    private String name;
    private String className;
    private boolean multi;
    private String propertyType;

    public PropertyInfo(String name, String className, boolean multi, String propertyType) {
      this.name = name;
      this.className = className;
      this.multi = multi;
      this.propertyType = propertyType;
    }

    private MultidimensionalPropertyCheck getOuterType() {
      return MultidimensionalPropertyCheck.this;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + getOuterType().hashCode();
      result = prime * result + ((className == null) ? 0 : className.hashCode());
      result = prime * result + ((name == null) ? 0 : name.hashCode());
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      PropertyInfo other = (PropertyInfo) obj;
      if (!getOuterType().equals(other.getOuterType())) {
        return false;
      }
      if (className == null) {
        if (other.className != null) {
          return false;
        }
      } else if (!className.equals(other.className)) {
        return false;
      }
      if (name == null) {
        if (other.name != null) {
          return false;
        }
      } else if (!name.equals(other.name)) {
        return false;
      }
      return true;
    }

    public String getName() {
      return name;
    }

    public String getClassName() {
      return className;
    }

    public boolean getMulti() {
      return multi;
    }

    public String getPropertyType() {
      return propertyType;
    }

  }
}

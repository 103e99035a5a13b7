/*
 * Turns each method or class-method node into an ObjectScriptMethod keyed by class name and method
 * name, and adds it to the enclosing class. The parent must be the ObjectScriptClass built for the
 * surrounding class node, or the cast throws.
 */
package org.sonar.plugins.objectscript.squid.modules.sourcecode;

import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.AstNodeType;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.MethodGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptClass;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptMethod;
import org.sonar.squidbridge.SourceCodeBuilderCallback;
import org.sonar.squidbridge.api.SourceCode;

@ParametersAreNonnullByDefault
public final class ObjectScriptMethodCallback
        implements SourceCodeBuilderCallback {
    @Override
    public SourceCode createSourceCode(SourceCode parentSourceCode, AstNode astNode) {
        ObjectScriptClass theClass = ObjectScriptClass.class.cast(parentSourceCode);
        String className = theClass.getClassName();
        // A METHOD node takes its name from a METHOD token, any other node from a CLASSMETHOD
        // token, searched among the children of the node's first child.
        AstNodeType lookup = astNode.is(MethodGrammar.METHOD) ? ClassElements.METHOD : ClassElements.CLASSMETHOD;
        String name = astNode.getFirstChild().getFirstChild(lookup).getTokenValue();

        // For example, class Demo.Util and method Run give the key Demo.Util:Run.
        String key = className + ':' + name;
        ObjectScriptMethod ret = new ObjectScriptMethod(key, astNode);
        theClass.addMethod(ret);
        return ret;
    }
}

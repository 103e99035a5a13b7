/*
 * Turns each class node reached by the source-code builder into an ObjectScriptClass named by the
 * token of the node's first CLASS child. It registers the class with the nearest
 * ObjectScriptProject above the parent, then returns it to be nested under that parent.
 */
package org.sonar.plugins.objectscript.squid.modules.sourcecode;

import com.sonar.sslr.api.AstNode;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptClass;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptProject;
import org.sonar.squidbridge.SourceCodeBuilderCallback;
import org.sonar.squidbridge.api.SourceCode;

@ParametersAreNonnullByDefault
public final class ObjectScriptClassCallback
        implements SourceCodeBuilderCallback {
    @Override
    public SourceCode createSourceCode(SourceCode parentSourceCode, AstNode astNode) {
        String className = astNode.getFirstChild(ClassElements.CLASS).getTokenValue();
        ObjectScriptClass ret = new ObjectScriptClass(className, astNode);
        parentSourceCode.getAncestor(ObjectScriptProject.class).addClass(ret);
        return ret;
    }
}

/*
 * Turns each routine node into an ObjectScriptRoutine and registers it with the nearest
 * ObjectScriptProject above the parent.
 */
package org.sonar.plugins.objectscript.squid.modules.sourcecode;

import com.sonar.sslr.api.AstNode;

import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptProject;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptRoutine;
import org.sonar.squidbridge.SourceCodeBuilderCallback;
import org.sonar.squidbridge.api.SourceCode;

public class ObjectScriptRoutineCallback
        implements SourceCodeBuilderCallback {
    @Override
    public SourceCode createSourceCode(SourceCode parentSourceCode, AstNode astNode) {
        // The routine is named after the parent source code, not after anything found in the
        // routine node.
        String routineName = parentSourceCode.getName();
        ObjectScriptRoutine ret = new ObjectScriptRoutine(routineName, astNode);
        parentSourceCode.getAncestor(ObjectScriptProject.class).addRoutine(ret);
        return ret;
    }
}

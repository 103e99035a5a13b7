/*
 * Check base that visits both method and class method nodes, and exposes the current source code
 * as an ObjectScriptMethod along with its enclosing class.
 */
package org.sonar.plugins.objectscript.api.check;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements.MethodGrammar;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptClass;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptMethod;

public abstract class ObjectScriptMethodCheck extends ObjectScriptCheck {
  @Override
  public final void init() {
    subscribeTo(MethodGrammar.METHOD, MethodGrammar.CLASSMETHOD);
  }
  
  protected ObjectScriptMethod getMethod() {
    return getCodeAs(ObjectScriptMethod.class);
  }
  
  /**
   * The lookup walks the squid source code tree from the current method, not the AST.
   */
  protected ObjectScriptClass getEnclosingClass() {
    return getContext().peekSourceCode().getParent(ObjectScriptClass.class);
  }
}

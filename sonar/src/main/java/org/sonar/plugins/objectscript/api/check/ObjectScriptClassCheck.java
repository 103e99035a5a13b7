/*
 * Check base that visits only class nodes and hands subclasses the current source code as an
 * ObjectScriptClass.
 */
package org.sonar.plugins.objectscript.api.check;

import org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.ClassGrammar;
import org.sonar.plugins.objectscript.api.sourcecode.ObjectScriptClass;

public abstract class ObjectScriptClassCheck extends ObjectScriptCheck {
  /**
   * Final, so subclasses cannot change what the check subscribes to.
   */
  @Override
  public final void init() {
    subscribeTo(ClassGrammar.CLASS);
  }
  
  protected ObjectScriptClass getCosClass() {
    return getCodeAs(ObjectScriptClass.class);
  }
}

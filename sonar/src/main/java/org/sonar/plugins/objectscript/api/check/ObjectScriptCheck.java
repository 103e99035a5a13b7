/*
 * Base for ObjectScript checks that reads whichever source code sits on top of the squid context
 * while the current node is visited.
 */
package org.sonar.plugins.objectscript.api.check;

import com.sonar.sslr.api.Grammar;

import org.sonar.squidbridge.api.SourceCode;
import org.sonar.squidbridge.api.SourceFile;
import org.sonar.squidbridge.checks.SquidCheck;

public abstract class ObjectScriptCheck extends SquidCheck<Grammar> {
  protected final SourceCode getEnclosingFile() {
    return getContext().peekSourceCode().getAncestor(SourceFile.class);
  }
  
  /**
   * The cast throws ClassCastException if the current source code is of another type.
   */
  final <S extends SourceCode> S getCodeAs(Class<S> clazz) {
    return clazz.cast(getContext().peekSourceCode());
  }
}

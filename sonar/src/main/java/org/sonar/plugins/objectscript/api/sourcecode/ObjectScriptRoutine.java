/*
 * Squid source code unit for a routine, identified by the key passed to its constructor.
 */
package org.sonar.plugins.objectscript.api.sourcecode;

import com.sonar.sslr.api.AstNode;

import org.sonar.squidbridge.api.SourceCode;

public class ObjectScriptRoutine extends SourceCode {
  public ObjectScriptRoutine(String key, AstNode node) {
    super(key);
  }
}

/*
 * Both public methods have empty bodies and return void, so calling either has no effect.
 */
package org.sonar.plugins.cxx.ast;

public class CxxAstFacade {
  public void parseFile() {
  }

  public void getAST() {
  }
}

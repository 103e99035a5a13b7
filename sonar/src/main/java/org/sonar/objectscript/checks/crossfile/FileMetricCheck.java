/*
 * Defers metric checks to the end of the run. Each file left with a non-null tree is recorded, and
 * destroy then runs the subclass's checkFile on every recorded file in visiting order.
 */
package org.sonar.objectscript.checks.crossfile;

import com.sonar.sslr.api.AstNode;

import java.util.ArrayList;
import java.util.List;

import org.sonar.plugins.objectscript.api.check.ObjectScriptCheck;
import org.sonar.squidbridge.api.SourceFile;

/**
 * Common functionality for crosschecking of file metrics
 */
public abstract class FileMetricCheck extends ObjectScriptCheck {

  private final List<SourceFile> sourceFiles = new ArrayList<>();

  @Override
  public final void leaveFile(AstNode astNode) {
    if (astNode != null) {
      // The source code on top of the context stack is taken to be the file just left.
      sourceFiles.add((SourceFile)getContext().peekSourceCode());
    }
  }

  @Override
  public final void destroy() {
    sourceFiles.forEach(this::checkFile);
  }

  protected abstract void checkFile(SourceFile sourceFile);

}

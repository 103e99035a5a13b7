/*
 * Flags a class file whose depth-of-inheritance-tree measure is above a configurable limit,
 * logging one issue on that file. It plugs into FileMetricCheck, which records files as they are
 * left and calls checkFile on each only when destroy runs.
 */
package org.sonar.objectscript.checks.crossfile;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.check.RuleProperty;
import org.sonar.check.Rule;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.CodeMetricDefs;
import org.sonar.squidbridge.annotations.SqaleConstantRemediation;
import org.sonar.squidbridge.api.CheckMessage;
import org.sonar.squidbridge.api.SourceFile;

import com.google.common.annotations.VisibleForTesting;

/**
 * Crosscheck of a file's DIT (depth of inheritance tree) metric
 */
@SqaleConstantRemediation("2d")
@ParametersAreNonnullByDefault
@Rule(key = DitMetricCheck.KEY, name = DitMetricCheck.NAME)
public final class DitMetricCheck extends FileMetricCheck {

  private static final int DIT_THRESHOLD_DEFAULT = 5;
  static final String NAME = "Depth of Inheritance Tree too large for class";
  @VisibleForTesting
  static final String KEY = "M0002";
  @VisibleForTesting
  static final String MESSAGE = "Class's depth of inheritance tree is too large (%d > %d)";

  /**
   * Configurable limit. A file is flagged only when its value is strictly greater, so with the
   * default 5 a depth of 5 passes and a depth of 6 is reported.
   */
  @RuleProperty(
          description = "Maximum allowed depth of inheritance tree",
          defaultValue = "" + DIT_THRESHOLD_DEFAULT,
          type = "INTEGER"
  )
  @VisibleForTesting
  int ditThreshold = DIT_THRESHOLD_DEFAULT;

  @Override
  protected void checkFile(SourceFile sourceFile) {
    // The measure is read from the file's stored metrics rather than from the syntax tree.
    int dit = sourceFile.getInt(CodeMetricDefs.DIT);
    if (dit > ditThreshold) {
      sourceFile.log(new CheckMessage(this, String.format(MESSAGE, dit, ditThreshold)));
    }
  }
}

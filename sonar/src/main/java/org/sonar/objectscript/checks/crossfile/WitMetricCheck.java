/*
 * Flags a class file whose width-of-inheritance-tree measure is above a configurable limit,
 * logging one issue on that file. Like the depth check, it relies on FileMetricCheck to collect
 * files and call checkFile for each one at destroy time.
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
 * Crosscheck of a file's WIT (width of inheritance tree) metric
 */
@SqaleConstantRemediation("2d")
@ParametersAreNonnullByDefault
@Rule(key = WitMetricCheck.KEY, name = WitMetricCheck.NAME)
public final class WitMetricCheck extends FileMetricCheck {
  private static final int WIT_THRESHOLD_DEFAULT = 3;

  static final String NAME = "Width of Inheritance Tree too large for class";
  @VisibleForTesting
  static final String KEY = "M0003";
  @VisibleForTesting
  static final String WIT_VIOLATION_FMT = "Class's width of inheritance tree is too large (%d > %d)";

  /**
   * Configurable limit. Only a strictly greater value is reported, so with the default 3 a width
   * of 3 passes and a width of 4 raises an issue.
   */
  @RuleProperty(
          description = "Maximum allowed width of inheritance tree",
          defaultValue = "" + WIT_THRESHOLD_DEFAULT,
          type = "INTEGER"
  )
  @VisibleForTesting
  int witThreshold = WIT_THRESHOLD_DEFAULT;

  @Override
  protected void checkFile(SourceFile sourceFile) {
    // The measure is read from the file's stored metrics, so it must already be set on the
    // SourceFile.
    int wit = sourceFile.getInt(CodeMetricDefs.WIT);
    if (wit > witThreshold) {
      sourceFile.log(new CheckMessage(this, String.format(WIT_VIOLATION_FMT, wit, witThreshold)));
    }
  }
}

/*
 * Flags a class whose LCOM4 value, read from the file's computed metrics in the inherited
 * checkFile hook, is above 1, and logs one message with the measured value.
 */
package org.sonar.objectscript.checks.crossfile;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.check.Rule;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.CodeMetricDefs;
import org.sonar.squidbridge.annotations.SqaleConstantRemediation;
import org.sonar.squidbridge.api.CheckMessage;
import org.sonar.squidbridge.api.SourceFile;

import com.google.common.annotations.VisibleForTesting;

/**
 * Crosscheck of a file's LCOM4 metric
 */
@SqaleConstantRemediation("16h")
@ParametersAreNonnullByDefault
@Rule(key = Lcom4MetricCheck.KEY, name = Lcom4MetricCheck.NAME)
public final class Lcom4MetricCheck extends FileMetricCheck {

  static final String NAME = "LCOM4 too high for class";
  @VisibleForTesting
  static final String KEY = "OS0015";
  /**
   * The template has a single placeholder, filled only with the measured value, because the
   * expected value of 1 is fixed in the text.
   */
  @VisibleForTesting
  public static final String MSG_TEMPLATE = "LCOM4 too high for class: is %d, should be 1";

  @Override
  protected void checkFile(SourceFile sourceFile) {
    int lcom4 = sourceFile.getInt(CodeMetricDefs.LCOM4);
    // There is no configurable threshold. Any LCOM4 of 2 or more is reported, while 0 and 1 pass.
    if (lcom4 > 1) {
      // For example, an LCOM4 of 3 logs "LCOM4 too high for class: is 3, should be 1".
      sourceFile.log(new CheckMessage(this, String.format(MSG_TEMPLATE, lcom4)));
    }
  }
}

package org.sonar.objectscript;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.sonar.api.config.Configuration;
import org.sonar.objectscript.checks.MethodTooManyArgsCheck;
import org.sonar.objectscript.checks.MethodWithResultCheck;
import org.sonar.objectscript.checks.MissingArgumentsCheck;
import org.sonar.objectscript.checks.MissingParenthesesCheck;
import org.sonar.objectscript.checks.MultidimensionalPropertyCheck;
import org.sonar.objectscript.checks.NestedLevelsCheck;
import org.sonar.objectscript.checks.NoQuitFoundCheck;
import org.sonar.objectscript.checks.NonAsciiVarNameCheck;
import org.sonar.objectscript.checks.NonCheckedSqlCodeCheck;
import org.sonar.objectscript.checks.crossfile.DitMetricCheck;
import org.sonar.objectscript.checks.crossfile.Lcom4MetricCheck;
import org.sonar.objectscript.checks.crossfile.WitMetricCheck;
import org.sonar.plugins.objectscript.api.check.ObjectScriptCheck;

/**
 * The built-in checks. Every check class is either created by the check factory (it has a public
 * no-argument constructor) or handed over as an instance built with the analysis configuration, so
 * that {@link #checkClasses()} is exactly the classes of the two other lists.
 */
public final class ObjectScriptChecks {

  private ObjectScriptChecks() {
    throw new Error("instantiation not permitted");
  }

  /** Checks with a public no-argument constructor. */
  public static List<Class> noargChecks() {
    return Arrays.asList(
      MethodTooManyArgsCheck.class,
      MissingArgumentsCheck.class,
      MissingParenthesesCheck.class,
      MultidimensionalPropertyCheck.class,
      NestedLevelsCheck.class,
      NoQuitFoundCheck.class,
      NonAsciiVarNameCheck.class,
      NonCheckedSqlCodeCheck.class,
      DitMetricCheck.class,
      Lcom4MetricCheck.class,
      WitMetricCheck.class
    );
  }

  /** Checks that need the analysis configuration, as instances. */
  public static List<ObjectScriptCheck> argChecks(Configuration config) {
    return Collections.singletonList(new MethodWithResultCheck(config));
  }

  /** All built-in check classes: one rule each. */
  public static List<Class> checkClasses() {
    final List<Class> classes = new ArrayList<>(noargChecks());
    classes.add(MethodWithResultCheck.class);
    return classes;
  }
}

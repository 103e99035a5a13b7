package org.sonar.objectscript.checks;

import static org.assertj.core.api.Assertions.assertThat;
import static org.sonar.objectscript.checks.CheckRunner.scannerIssues;
import static org.sonar.objectscript.checks.CheckRunner.sensorIssues;

import org.junit.Test;

/**
 * Each rule on sources that break it and on their corrected twins, in one run per rule; the
 * cross-file rules over several classes.
 */
public class ChecksTest {

  @Test
  public void os0015_class_in_two_unrelated_parts() throws Exception {
    assertThat(sensorIssues("OS0015")).containsExactly("Split.cls");
  }

  @Test
  public void os0021_nesting_deeper_than_three() throws Exception {
    assertThat(sensorIssues("OS0021")).containsExactly("TooDeep.cls:4");
  }

  @Test
  public void os0054_non_ascii_variable_name() throws Exception {
    assertThat(sensorIssues("OS0054")).containsExactly("Accented.cls:6");
  }

  /** The sensor drops this rule's issues under SonarLint, so the scanner runs it alone. */
  @Test
  public void os0058_call_with_too_few_arguments() {
    assertThat(scannerIssues("OS0058")).containsExactly("Lib.cls:15", "TooFew.cls:6");
  }

  /** The sensor drops this rule's issues under SonarLint, so the scanner runs it alone. */
  @Test
  public void os0076_call_with_too_many_arguments() {
    assertThat(scannerIssues("OS0076")).containsExactly("Lib.cls:20", "TooMany.cls:6");
  }

  @Test
  public void os0083_no_quit_but_in_a_loop() throws Exception {
    assertThat(sensorIssues("OS0083")).containsExactly("NoQuit.cls:4");
  }

  @Test
  public void os0085_comparison_after_logical_operator() throws Exception {
    assertThat(sensorIssues("OS0085")).containsExactly("Unclear.cls:6");
  }

  @Test
  public void os0090_sql_without_sqlcode_before_next_sql() throws Exception {
    assertThat(sensorIssues("OS0090")).containsExactly("Unchecked.cls:6");
  }

  @Test
  public void os0103_get_on_inherited_property_not_multidimensional() throws Exception {
    assertThat(sensorIssues("OS0103")).containsExactly("Mixed.cls:6", "Sub.cls:6");
  }

  @Test
  public void m0002_inheritance_deeper_than_five() throws Exception {
    assertThat(sensorIssues("M0002")).containsExactly("D6.cls");
  }

  @Test
  public void m0003_inheritance_wider_than_three() throws Exception {
    assertThat(sensorIssues("M0003")).containsExactly("Wide.cls");
  }
}

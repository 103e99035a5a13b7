/*
 * Defines a callback that receives one issue per call, given as a rule id, message and line
 * number.
 */
package org.sonar.plugins.ndepend;

public interface NDependReportParserCallback {

  void onIssue(String ruleId, String message, int lineNumber);

}

/*
 * Defines the configuration property keys and the date pattern as shared string constants.
 */
package org.sonar.plugins.cutoff;

public interface CutoffConstants {

  static final String DATE_PROPERTY = "sonar.cutoff.date";
  static final String DATE_FORMAT = "yyyy-MM-dd";
  static final String PERIOD_IN_DAYS_PROPERTY = "sonar.cutoff.periodInDays";

}

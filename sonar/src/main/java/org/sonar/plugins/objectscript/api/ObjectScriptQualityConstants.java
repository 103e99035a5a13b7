package org.sonar.plugins.objectscript.api;

/**
 * Shared plugin constants. Several values switch on whether the JVM runs under SonarLint, which is
 * decided once when this class loads.
 */
public final class ObjectScriptQualityConstants {

  /** This property will only be set if the plugin is running on SonarLint. */
  public static final String SONARLINT_HOME_SYSTEM_PROPERTY = "sonarlint.home";

  /** If this variable is set to true then we are running on SonarLint. */
  public static final boolean IS_RUNNING_ON_SONARLINT = System.getProperty(SONARLINT_HOME_SYSTEM_PROPERTY) != null;

  /**
   * Throws even when the constructor is reached through reflection, so no instance ever exists.
   */
  private ObjectScriptQualityConstants() {
    throw new Error("nice try!");
  }

  /**
   * Name and key of the default ObjectScript Quality profile.
   */
  public static final String DEFAULT_QUALITY_PROFILE = IS_RUNNING_ON_SONARLINT ? "Sonar way" : "ObjectScript Quality";

  /**
   * Name and key of the default ObjectScript Quality rule repository.
   */
  public static final String DEFAULT_RULE_REPOSITORY = IS_RUNNING_ON_SONARLINT ? "SonarQube" : "ObjectScript Quality";

  /**
   * Key of ObjectScript Quality repository.
   */
  public static final String REPOSITORY_KEY = "objectscriptquality";

  /**
   * Key of ObjectScript Quality language.
   */
  public static final String LANGUAGE_KEY = "objectscript";

  /**
   * Short name of ObjectScript Quality language.
   */
  public static final String LANGUAGE_NAME = "ObjectScript";

  /*
   * The following rules will be excluded only when using ObjectScript Quality plugin on SonarLint.
   */
  public static final String[] excludeSonarLintRules = {
    "OS0077",
    "OS0051",
    "OS0088",
    "OS0078",
    "OS0080",
    "OS0076",
    "OS0058",
    "OS0081",
  };

}

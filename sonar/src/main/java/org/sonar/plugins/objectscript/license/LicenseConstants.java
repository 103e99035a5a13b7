package org.sonar.plugins.objectscript.license;

public final class LicenseConstants {
  // URL from which to retrieve license data for our Sonar plugin
  //  and location of the local cache to store that data
  public static final String CQ_LICENSE_SERVERURL =
      "https://license-server.example/api/v1/license";

  public static final String CQ_LICENSE_CACHE_KEY =
      "objectScriptQuality.license.cache";

  // URL
  public static final String WS_CONTROLLER_NAME = "objectscriptquality";
  public static final String WS_ACTION_NAME = "license";

  /**
   * These are the query parameter names that SqLicenseWsConsumer appends to the license
   * web-service URL.
   */
  public static final String WSPARAM_PLUGIN_VERSION = "plugin_version";
  public static final String WSPARAM_SONARQUBE_VERSION = "sonar_version";

  /**
   * The constructor throws an Error, so this constants holder cannot be instantiated, not even by
   * reflection.
   */
  private LicenseConstants() {
    throw new Error("instantiation not permitted");
  }
}

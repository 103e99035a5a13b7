/*
 * Checks the license by calling a web service on the SonarQube server. The constructor picks the
 * base URL from configuration once. Each accept call builds the request URL from that base and the
 * given plugin version, opens an HTTP connection and reads the status code. Any status other than
 * 200 ends in a RuntimeException.
 */
package org.sonar.plugins.objectscript.license.client;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

import org.sonar.api.config.Configuration;
import org.sonar.plugins.objectscript.api.ObjectScriptQualityProperties;
import org.sonar.plugins.objectscript.license.LicenseConstants;

public final class SqLicenseWsConsumer implements Consumer<String> {
  private static final String LICENSE_URL_FMT =
      new StringBuilder("%s/")
          .append(LicenseConstants.WS_CONTROLLER_NAME)
          .append('/')
          .append(LicenseConstants.WS_ACTION_NAME)
          .append('?')
          .append(LicenseConstants.WSPARAM_PLUGIN_VERSION)
          .append("=%s")
          .append("&")
          .append(LicenseConstants.WSPARAM_SONARQUBE_VERSION)
          .append("=%s")
          .toString();

  private final String baseUrl;

  public SqLicenseWsConsumer(Configuration config) {
    // serverBaseURL wins when present; otherwise sonar.host.url is used, or an empty string if
    // neither is set, which leaves a URL with no protocol that new URL rejects at accept time.
    if (config.hasKey("sonar.core.serverBaseURL"))
      baseUrl = config.get("sonar.core.serverBaseURL").get();
    else
      baseUrl = config.get("sonar.host.url").orElse("");
  }

  @Override
  public void accept(String version) {
    // The third format slot receives this SONARQUBE_VERSION_KEY constant as it stands.
    final String versionSonar = ObjectScriptQualityProperties.SONARQUBE_VERSION_KEY;
    final String urlString = String.format(LICENSE_URL_FMT, baseUrl, version, versionSonar);

    int retCode;
    try {
      URL url = new URL(urlString);

      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      // getResponseCode sends the request and waits for the status; connection failures and
      // malformed URLs both surface as the IOException below.
      retCode = connection.getResponseCode();
    } catch (IOException ex) {
      throw new RuntimeException("unable to establish connection", ex);
    }

    switch (retCode) {
    // 403 is the one status with its own message, meaning the server rejected the license.
    case HttpURLConnection.HTTP_FORBIDDEN:
      throw new RuntimeException("license is invalid; please check the server logs");
    case HttpURLConnection.HTTP_OK:
      // This is the only success case
      break;
    default:
      throw new RuntimeException("unexpected status code from server " + retCode);
    }
  }
}

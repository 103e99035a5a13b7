/*
 * Fetches license data by POSTing a small JSON body with server id, plugin version and SonarQube
 * version, then parsing the JSON reply into LicenseData. The constructor checks the URL and builds
 * the body bytes once, and every get call reuses them. Each failure in get is logged and returns
 * null, which lets LicenseProvider fall back to the cache.
 */
package org.sonar.plugins.objectscript.license.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.sonar.api.utils.log.Logger;
import org.sonar.api.utils.log.Loggers;
import org.sonar.plugins.objectscript.license.data.LicenseData;

public final class LicenseServerReader implements Supplier<LicenseData> {
  private static final String POST_DATA_FMT =
      "{\"server_id\":\"%s\",\"plugin_version\":\"%s\",\"sonar_version\":\"%s\"}";
  private static final Logger LOGGER = Loggers.get(LicenseServerReader.class);

  private final URL url;
  private final byte[] postDataAsBytes;

  /**
   * A malformed URL fails here with an unchecked exception rather than later at request time.
   */
  public LicenseServerReader(String urlParam, String serverId, String version, String sonarVersion) {
    try {
      url = new URL(urlParam);
    } catch (MalformedURLException e) {
      throw new RuntimeException(e);
    }
    // Values are escaped before formatting; e.g. a"b becomes a\"b. A null value comes out as the
    // text null inside the quotes.
    postDataAsBytes = String.format(POST_DATA_FMT, jsonEscape(serverId), jsonEscape(version),
        jsonEscape(sonarVersion)).getBytes(StandardCharsets.UTF_8);
  }

  // Escapes backslashes and quotes so values cannot break out of their JSON string
  private static String jsonEscape(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("\\", "\\\\").replace("\"", "\\\"");
  }

  @Override
  public LicenseData get() {
    // The byte length rather than the character count goes into Content-length, since non-ASCII
    // characters take several UTF-8 bytes.
    final int len = postDataAsBytes.length;

    HttpURLConnection connection;
    try {
      connection = (HttpURLConnection) url.openConnection();
    } catch (IOException e) {
      LOGGER.error("Unable to open connection to license server", e);
      return null;
    }
    try {
      connection.setRequestMethod("POST");
    } catch (ProtocolException e) {
      LOGGER.error("Unable to set method to POST", e);
      return null;
    }
    connection.setRequestProperty(
        "Content-Type",
        "application/x-www-form-urlencoded");
    connection.setRequestProperty(
        "Content-length",
        Integer.toString(len));
    connection.setUseCaches(false);
    // Must be set before getOutputStream below, which otherwise refuses to give a stream for the
    // body.
    connection.setDoOutput(true);

    try (OutputStream out = connection.getOutputStream()) {
      out.write(postDataAsBytes);
    } catch (IOException e) {
      LOGGER.error("Unable to write POST data", e);
      return null;
    }

    // getInputStream throws IOException for error statuses such as 4xx or 5xx, so those also end
    // in the logged null below.
    try (InputStream in = connection.getInputStream();
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      return LicenseData.readFrom(reader);
    } catch (IOException e) {
      LOGGER.error("Unable to read response from server", e);
      return null;
    }
  }
}

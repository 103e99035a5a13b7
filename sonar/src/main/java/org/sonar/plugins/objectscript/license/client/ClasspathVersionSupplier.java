package org.sonar.plugins.objectscript.license.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * Supplies the plugin version from the one-line resource version.txt beside this class, which
 * Maven fills in at build time. Gives null when the resource is missing or empty.
 */
public final class ClasspathVersionSupplier implements Supplier<String> {
  private static final String VERSION_RESOURCE = "version.txt";

  @Override
  public String get() {
    try (InputStream in = ClasspathVersionSupplier.class.getResourceAsStream(VERSION_RESOURCE)) {
      if (in == null) {
        return null;
      }
      String version = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
      return version == null || version.trim().isEmpty() ? null : version.trim();
    } catch (IOException e) {
      return null;
    }
  }
}

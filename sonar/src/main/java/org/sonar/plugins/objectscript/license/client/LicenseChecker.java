/*
 * Reads a version string from the supplier and hands it to the verifier, failing with NO_VERSION
 * when the supplier yields null.
 */
package org.sonar.plugins.objectscript.license.client;

import com.google.common.annotations.VisibleForTesting;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class LicenseChecker {
  @VisibleForTesting
  public static final String NO_VERSION =
      "unable to determine version";

  public static void validate(
      Supplier<String> versionSupplier,
      Consumer<String> verifier) {
    String version = versionSupplier.get();
    // A null version stops the check before the verifier is ever called.
    if (version == null) throw new RuntimeException(NO_VERSION);
    verifier.accept(version);
  }
}

/*
 * Chooses license data with the server first and the cache as fallback. A non-null server answer
 * is written through the writer and then returned. Otherwise the cache supplier's result is
 * returned, which may be null.
 */
package org.sonar.plugins.objectscript.license.server;

import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.CheckForNull;
import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.plugins.objectscript.license.data.LicenseData;

@ParametersAreNonnullByDefault
public final class LicenseProvider {
  private final Supplier<LicenseData> cacheSupplier;
  private final Supplier<LicenseData> serverSupplier;
  private final Consumer<LicenseData> writer;

  /**
   * The argument order is server supplier first, then cache supplier, then writer.
   */
  public LicenseProvider(
      Supplier<LicenseData> serverSupplier,
      Supplier<LicenseData> cacheSupplier,
      Consumer<LicenseData> writer) {
    this.cacheSupplier = cacheSupplier;
    this.serverSupplier = serverSupplier;
    this.writer = writer;
  }

  @CheckForNull
  public LicenseData getData() {
    LicenseData fromServer = serverSupplier.get();
    if (fromServer != null) {
      // Writing before returning keeps the cache current, so a later call with the server
      // unreachable gets this same answer.
      writer.accept(fromServer);
      return fromServer;
    }
    return cacheSupplier.get();
  }
}

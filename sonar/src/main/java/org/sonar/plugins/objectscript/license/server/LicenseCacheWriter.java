/*
 * Stores license data in an encrypted cache file and is the counterpart of LicenseCacheReader. The
 * accept method serializes the data to JSON, then encrypts it with the given key into the file at
 * cachePath using the same AES/CBC/PKCS5Padding transformation. Failures are logged and swallowed,
 * so a caller cannot tell whether the cache was updated.
 */
package org.sonar.plugins.objectscript.license.server;

import java.io.IOException;
import java.nio.file.Path;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.function.Consumer;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.sonar.api.utils.log.Logger;
import org.sonar.api.utils.log.Loggers;
import org.sonar.plugins.objectscript.license.data.LicenseData;

public final class LicenseCacheWriter implements Consumer<LicenseData> {
  private static final Logger LOGGER = Loggers.get(LicenseCacheWriter.class);

  private final Path cachePath;

  private final SecretKey secretKey;

  public LicenseCacheWriter(Path cachePath, SecretKey secretKey) {

    this.cachePath = cachePath;
    this.secretKey = secretKey;
  }

  @Override
  public void accept(LicenseData data) {
    try {
      FileEncrypterDecrypter fileEncrypterDecrypter =
          new FileEncrypterDecrypter(secretKey, "AES/CBC/PKCS5Padding");
      // data must be non-null; LicenseProvider only passes server results it has already checked
      // for null.
      String fileContent = data.writeAsString();
      fileEncrypterDecrypter.encrypt(fileContent, cachePath.toString());
    } catch (InvalidKeyException e) {
      LOGGER.error("Unable to create directory for cache file", e);
    } catch (NoSuchPaddingException e) {
      LOGGER.error("Unable to create directory for cache file", e);
    } catch (NoSuchAlgorithmException e) {
      LOGGER.error("Unable to create directory for cache file", e);
    } catch (IOException e) {
      LOGGER.error("Unable to create directory for cache file", e);
    }
  }
}

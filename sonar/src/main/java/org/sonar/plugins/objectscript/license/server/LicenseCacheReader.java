/*
 * Loads license data from an encrypted cache file. The get method decrypts the file at cachePath
 * with the given key using AES in CBC mode with PKCS5 padding, then parses the resulting JSON into
 * LicenseData. Any cryptographic or I/O failure is logged and returns null, so callers treat null
 * as meaning no cached license.
 */
package org.sonar.plugins.objectscript.license.server;

import java.io.IOException;
import java.nio.file.Path;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.function.Supplier;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.sonar.api.utils.log.Logger;
import org.sonar.api.utils.log.Loggers;
import org.sonar.plugins.objectscript.license.data.LicenseData;

public final class LicenseCacheReader implements Supplier<LicenseData> {
  private static final Logger LOGGER = Loggers.get(LicenseCacheReader.class);

  private final Path cachePath;
  private final SecretKey secretKey;

  public LicenseCacheReader(Path cachePath, SecretKey secretKey) {

    this.cachePath = cachePath;
    this.secretKey = secretKey;
  }

  @Override
  public LicenseData get() {
    try {
      // A fresh FileEncrypterDecrypter is built on each call; its transformation string must match
      // the one LicenseCacheWriter uses, or the file cannot be decrypted.
      FileEncrypterDecrypter fileEncrypterDecrypter =
          new FileEncrypterDecrypter(secretKey, "AES/CBC/PKCS5Padding");
      String decryptedContent = fileEncrypterDecrypter.decrypt(cachePath.toString());
      return LicenseData.readFromString(decryptedContent);
    } catch (InvalidAlgorithmParameterException e) {
      LOGGER.error("Unable to create directory for cache file", e);
    } catch (InvalidKeyException e) {
      LOGGER.error("Unable to create directory for cache file", e);
    } catch (NoSuchPaddingException e) {
      LOGGER.error("Unable to create directory for cache file", e);
    } catch (NoSuchAlgorithmException e) {
      LOGGER.error("Unable to create directory for cache file", e);
    } catch (IOException e) {
      LOGGER.error("Unable to create directory for cache file", e);
    }
    // Reached only after one of the exceptions above has been logged; LicenseProvider passes this
    // null on to its own caller.
    return null;
  }
}

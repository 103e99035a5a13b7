package org.sonar.plugins.objectscript.license.server;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypts a string into a file and decrypts it back. The file holds the random IV chosen at
 * encryption, then the ciphertext of the UTF-8 text; the transformation must use an IV (CBC).
 */
public final class FileEncrypterDecrypter {
  private final SecretKey secretKey;
  private final Cipher cipher;

  public FileEncrypterDecrypter(SecretKey secretKey, String transformation)
      throws NoSuchPaddingException, NoSuchAlgorithmException {
    this.secretKey = secretKey;
    this.cipher = Cipher.getInstance(transformation);
  }

  public void encrypt(String content, String fileName) throws InvalidKeyException, IOException {
    cipher.init(Cipher.ENCRYPT_MODE, secretKey);
    byte[] iv = cipher.getIV();

    try (OutputStream fileOut = new FileOutputStream(fileName);
        OutputStream cipherOut = new CipherOutputStream(fileOut, cipher)) {
      fileOut.write(iv);
      cipherOut.write(content.getBytes(StandardCharsets.UTF_8));
    }
  }

  /**
   * A wrong key or a damaged file surfaces as an IOException from the cipher stream.
   */
  public String decrypt(String fileName)
      throws InvalidAlgorithmParameterException, InvalidKeyException, IOException {
    try (InputStream fileIn = new FileInputStream(fileName)) {
      byte[] iv = fileIn.readNBytes(cipher.getBlockSize());
      cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

      try (InputStream cipherIn = new CipherInputStream(fileIn, cipher)) {
        return new String(cipherIn.readAllBytes(), StandardCharsets.UTF_8);
      }
    }
  }
}

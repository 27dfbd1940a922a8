/*
 * Stores the given byte array by reference, so later writes to that array show through.
 */
package org.bouncycastle.asn1;

/**
 * Stand-in for a type this package's obfuscated name refers to; BouncyCastle has no class by this
 * name. Holds the bytes it is built from (unnamed.ECPublicKeyEncoder).
 */
public class u5ea {
  public final byte[] bytes;

  public u5ea(byte[] bytes) {
    this.bytes = bytes;
  }
}

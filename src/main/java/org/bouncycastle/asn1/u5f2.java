/*
 * A u5e8 subtype shaped like u5d7: the constructor's EncodableVector is kept as is in a public
 * final field.
 */
package org.bouncycastle.asn1;

import unnamed.EncodableVector;

/**
 * Stand-in for a type this package's obfuscated name refers to; BouncyCastle has no class by this
 * name. Holds the vector it is built from (unnamed.ECPublicKeyEncoder).
 */
public class u5f2 extends u5e8 {
  public final EncodableVector vector;

  public u5f2(EncodableVector vector) {
    this.vector = vector;
  }
}

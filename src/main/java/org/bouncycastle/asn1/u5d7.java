/*
 * A u5e8 subtype that keeps the EncodableVector passed to its constructor, as is, in a public
 * final field.
 */
package org.bouncycastle.asn1;

import unnamed.EncodableVector;

/**
 * Stand-in for a type this package's obfuscated name refers to; BouncyCastle has no class by this
 * name. Holds the vector it is built from (unnamed.EmptyEncodingProvider).
 */
public class u5d7 extends u5e8 {
  public final EncodableVector vector;

  public u5d7(EncodableVector vector) {
    this.vector = vector;
  }
}

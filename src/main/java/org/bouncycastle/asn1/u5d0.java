/*
 * An abstract type whose subclasses each supply one no-argument method returning a u5e8.
 */
package org.bouncycastle.asn1;

/**
 * Stand-in for a type this package's obfuscated name refers to; BouncyCastle has no class by this
 * name. Base class of unnamed.ECPublicKeyEncoder and unnamed.EmptyEncodingProvider.
 */
public abstract class u5d0 {
  public abstract u5e8 ח();
}

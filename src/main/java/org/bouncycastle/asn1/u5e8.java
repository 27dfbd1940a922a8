package org.bouncycastle.asn1;

/**
 * Stand-in for a type this package's obfuscated name refers to; BouncyCastle has no class by this
 * name. Used by unnamed.ECPublicKeyEncoder and unnamed.EmptyEncodingProvider.
 */
public abstract class u5e8 {}

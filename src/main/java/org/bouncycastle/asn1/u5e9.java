package org.bouncycastle.asn1;

/**
 * Stand-in for a type this package's obfuscated name refers to; BouncyCastle has no class by this
 * name. Its instances tell field kinds apart by identity (unnamed.CurveIdentifiers).
 */
public class u5e9 {}

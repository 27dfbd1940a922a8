/*
 * An abstract InputStream with one more abstract method, taking a boolean, that every subclass
 * must implement alongside read.
 */
package org.bouncycastle.asn1;

import java.io.InputStream;

/**
 * Stand-in for a type this package's obfuscated name refers to; BouncyCastle has no class by this
 * name. An input stream that takes the flag unnamed.WrappedInputStream.setStrict passes on.
 */
public abstract class u629 extends InputStream {
  public abstract void ח(boolean strict);
}

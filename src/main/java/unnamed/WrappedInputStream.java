/*
 * Abstract InputStream over an inner stream with a mutable int limit. setStrict passes the flag on
 * only when the inner stream is a u629.
 */
package unnamed;

import org.bouncycastle.asn1.u629;

import java.io.InputStream;

public abstract class WrappedInputStream extends InputStream {
  public final InputStream inner;
  public int limit;

  public WrappedInputStream(InputStream inner, int limit) {
    this.inner = inner;
    this.limit = limit;
  }

  public int getLimit() {
    return limit;
  }

  public void setStrict(boolean strict) {
    if (this.inner instanceof u629) {
      ((u629) this.inner).ח(strict);
    }
  }
}

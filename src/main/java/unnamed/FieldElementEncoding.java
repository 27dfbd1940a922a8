/*
 * Wraps a field element; ח turns the element's integer value into bytes of the length the shared
 * converter gives for that element, and wraps those bytes in a u5ea.
 */
package unnamed;

import org.bouncycastle.asn1.u5ea;

/**
 * Encodes a field element as fixed-length bytes, as ECPublicKeyEncoder does for the curve's a.
 */
public class FieldElementEncoding {
  public static final IntegerConverter CONVERTER = new IntegerConverter();

  public final FieldElement element;

  public FieldElementEncoding(FieldElement element) {
    this.element = element;
  }

  public u5ea ח() {
    return new u5ea(CONVERTER.integerToBytes(element.toBigInteger(), CONVERTER.getByteLength(element)));
  }
}

/*
 * Sizes big integers and encodes them as byte arrays of a fixed length.
 */
package unnamed;

import java.math.BigInteger;

public class IntegerConverter {
  /**
   * Bytes needed for any element of the field of fe.
   */
  public int getByteLength(FieldElement fe) {
    // Rounds bits up to whole bytes: 9 bits give (9 + 7) / 8 = 2.
    return (fe.getFieldSize() + 7) / 8;
  }

  /**
   * s as unsigned big-endian bytes, exactly length bytes long: left-padded with zeros, or cut to its
   * low-order bytes.
   */
  public byte[] integerToBytes(BigInteger s, int length) {
    byte[] bytes = s.toByteArray();
    byte[] out = new byte[length];
    // Example: 255 gives [0x00, 0xFF] from toByteArray; length 1 keeps [0xFF], and length 4 gives
    // [0, 0, 0, 0xFF].
    int n = Math.min(bytes.length, length);
    System.arraycopy(bytes, bytes.length - n, out, length - n, n);
    return out;
  }
}

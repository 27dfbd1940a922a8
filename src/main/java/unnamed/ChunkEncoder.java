/*
 * Joins byte chunks into one array. Each chunk is preceded by its length, written as five
 * zero-padded decimal ASCII digits.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class ChunkEncoder {
  public static byte[] encodeLengthPrefixed(
      byte[]... chunks) {
    // With no chunks there is nothing to frame, so the method returns null rather than an empty
    // array.
    if (chunks.length == 0) {
      return null;
    } else {
      ByteArrayOutputStream bos = null;
      DataOutputStream out = null;

      byte[] encodedArray = null;

      try {
        bos =
            new ByteArrayOutputStream();
        out =
            new DataOutputStream(bos);

        for (byte[] chunk : chunks) {
          int len = chunk.length;
          // For example, a 3-byte chunk is written as the bytes of "00003" followed by its three
          // bytes.
          String str =
              String.format(Locale.US, "%05d", len);


          out.write(str.getBytes());


          out.write(chunk);
        }

        out.flush();
        encodedArray = bos.toByteArray();
      } catch (Exception e) {
        ErrorLogger.log(e);
      } finally {
        if (bos != null) {
          try {
            bos.close();
          } catch (Exception ignored) {
          }
        }

        if (out != null) {
          try {
            out.close();
          } catch (Exception ignored) {
          }
        }
      }

      return encodedArray;


    }
  }
}

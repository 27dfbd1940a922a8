package unnamed;

import java.security.SecureRandom;

public class RandomUtils {

  public static volatile SecureRandom secureRandom;

  /** Returns a secure random object */
  public static SecureRandom getSecureRandom() {
    // Double-checked creation. volatile makes other threads see a fully built instance, and all
    // callers share one SecureRandom.
    if (secureRandom != null) {
      return secureRandom;
    }
    synchronized (RandomUtils.class) {
      if (secureRandom == null) {
        secureRandom = new SecureRandom();
      }
    }
    return secureRandom;
  }

  /** Returns a 1-byte len array with a byte content */
  public static byte[] wrapByte(byte b) {
    return new byte[] {b};
  }

}

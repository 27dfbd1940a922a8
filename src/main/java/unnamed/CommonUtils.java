package unnamed;

public final class CommonUtils {
  /**
   * Hex digits, by value.
   */
  public static final char[] CHARS = "0123456789abcdef".toCharArray();
}

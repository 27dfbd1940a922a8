/*
 * Concatenates two strings; a null operand becomes the text "null".
 */
package unnamed;

public final class StringUtils {
  public static String concat(String s1, String s2) {
    return s1 + s2;
  }
}

/*
 * Appends four strings to the builder in argument order; a null part appends as "null".
 */
package unnamed;

public final class StringBuilderUtils {
  public static void appendAll(StringBuilder builder, String part1,
                               String part2, String part3, String part4) {
    builder.append(part1);
    builder.append(part2);
    builder.append(part3);
    builder.append(part4);
  }
}

/*
 * Appends two strings to a builder and returns the builder's entire text.
 */
package unnamed;

public final class StringConcat {
    public static String appendBoth(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}

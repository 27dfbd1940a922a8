/*
 * Null checks that throw NullPointerException naming the parameter or expression, using the same
 * messages as Kotlin's own checks.
 */
package unnamed;

/**
 * The null checks that Kotlin puts in front of parameters and platform values, for the Java
 * listeners here.
 */
public final class Preconditions {
    /**
     * Only static methods; no instances are made.
     */
    private Preconditions() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Example: a null from getIntent() gives "getIntent() must not be null".
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}

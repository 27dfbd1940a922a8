package unnamed;

/**
 * An error with a location, message, severity and type.
 */
public interface ErrorReport {
    SourceLocation getLocation();

    String getMessage();

    /**
     * Severity is a short; its scale is set by implementations.
     */
    short getSeverity();

    String getType();
}

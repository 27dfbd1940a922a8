package unnamed;

import org.w3c.dom.DOMLocator;

/**
 * An error with a location, message, severity and type.
 */
public interface ErrorReport {
    DOMLocator getLocation();

    String getMessage();

    /**
     * Severity is a short; its scale is set by implementations.
     */
    short getSeverity();

    String getType();
}

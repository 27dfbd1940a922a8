/*
 * Exposes the Java class that backs a declaration container.
 */
package unnamed

/**
 * A declaration container backed by a Java class.
 */
interface ClassContainer {
    val jClass: Class<*>
}

/*
 * Small readers of JVM system properties, both falling back to defaults when a property is absent.
 */
package unnamed

object SystemProps {
    /**
     * The host names to accept for a server: the host itself, and those that the system property
     * "pins.<host>" lists, comma separated.
     */
    fun pinsFor(host: String): Set<String> {
        // An unset property becomes an empty string whose split gives one blank entry, which the
        // filter drops; "a, b," yields a and b.
        val extra = System.getProperty("pins.$host").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return setOf(host) + extra
    }

    /**
     * The system property [propertyName] as an Int, or [defaultValue] when it is unset or not a number.
     */
    fun systemProp(propertyName: String, defaultValue: Int): Int =
        System.getProperty(propertyName)?.toIntOrNull() ?: defaultValue
}

/*
 * Wraps a Java class that Kotlin reflection cannot describe; equality and hashing depend only on
 * that class and ignore the module name.
 */
package unnamed

class JavaOnlyClass(
    override val jClass: Class<*>,
    moduleName: String
) : ClassContainer {
    override fun equals(other: Any?): Boolean = other is JavaOnlyClass && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String =
        jClass.toString() +
                " (Kotlin reflection is not available)"
}

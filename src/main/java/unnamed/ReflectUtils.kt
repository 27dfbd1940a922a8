/*
 * Finds fields for reflection, including private fields of superclasses, which getField would not
 * return.
 */
package unnamed

import java.lang.reflect.Field

object ReflectUtils {
    /**
     * The field declared with [name] in [clazz] or the nearest superclass, or null when none has it.
     */
    fun findField(clazz: Class<*>, name: String): Field? {
        var current: Class<*>? = clazz
        while (current != null) {
            try {
                return current.getDeclaredField(name)
            } catch (e: NoSuchFieldException) {
                // Interfaces are not searched; the loop ends once it reaches Object's superclass,
                // which is null.
                current = current.superclass
            }
        }
        return null
    }
}

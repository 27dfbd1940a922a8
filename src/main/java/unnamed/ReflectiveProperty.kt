package unnamed

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction

/**
 * Narrows call so invoking the property returns its value type V.
 */
interface ReflectiveProperty<V> : KCallable<V> {
    override fun call(vararg args: Any?): V

    /**
     * Represents a getter of a property.
     */
    interface Getter<V> : KFunction<V> {
        override fun call(vararg args: Any?): V
    }

    /** Indicates whether this property is lateinit. */
    val isLateinit: Boolean

    /** Indicates whether this property is const. */
    val isConst: Boolean
}

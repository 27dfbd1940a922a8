/*
 * Two ways to create view bindings: a ViewBindingInflater inflates directly, while inflateBinding
 * reads the binding class from a superclass's type argument and calls its inflate by reflection.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

interface ViewBindingInflater<V> {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): V
}

/**
 * Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class that the
 * nearest parameterised superclass of [owner] names at [index].
 */
@Suppress("UNCHECKED_CAST")
fun <V> inflateBinding(owner: Any, index: Int, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): V {
    var clazz: Class<*> = owner.javaClass
    // Stops at the first class whose direct superclass has type arguments; for Foo extends Base<A,
    // B>, index 1 picks B.
    while (clazz.genericSuperclass !is ParameterizedType) clazz = clazz.superclass
    return ((clazz.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>)
        .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, attach) as V
}

/*
 * Redeclares KCallable's vararg call method so that it returns the covariant type V.
 */
package unnamed

import kotlin.reflect.KCallable

interface VarargCallable<out V> : KCallable<V> {
  override fun call(vararg args: Any?): V
}

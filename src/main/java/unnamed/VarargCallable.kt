package unnamed

import kotlin.reflect.KCallable as CallableFunction

interface VarargCallable<out V> : CallableFunction<V> {
  /**
   * Overridden without a body, so implementers must still supply call.
   */
  override fun call(vararg args: Any?): V
}

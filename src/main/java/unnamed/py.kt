package unnamed

import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Stand-ins for the types PayVm's obfuscated names refer to (py, ל, e7); no library has them. They
 * only give the calls a type: py keeps no value and tells no one, ל ties nothing together, and
 * e7.ב adds nothing to the coroutine's context.
 */
class py<T> {
    fun ך(value: T) {}

    fun כ(value: T) {}
}

fun <T> LiveData<*>.ל(source: py<T>, onChanged: (T?) -> Unit) {}

object e7 {
    val ב: CoroutineContext = EmptyCoroutineContext
}

/*
 * LiveData helpers. Both py setters post, so any thread may call them; observers receive the value
 * later on the main thread, and of several quick posts only the last. ל adds a py as a
 * MediatorLiveData source feeding onChanged; e7.ב is Dispatchers.IO, for blocking calls.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/*
 * Stand-ins for the types PayVm's obfuscated names refer to (py, ל, e7); no library has them. py is
 * the LiveData that PayVm sets its pay result into (both setters post the value), so the paying
 * screen can observe it; ל adds it to a mediator as a source, whose observers then see each of its
 * values handed on; e7.ב is the background context that the blocking Alipay call runs in.
 */
class py<T> : MutableLiveData<T>() {
    fun ך(value: T) = postValue(value)

    fun כ(value: T) = postValue(value)
}

fun <T> MediatorLiveData<*>.ל(source: py<T>, onChanged: (T?) -> Unit) = addSource(source) { onChanged(it) }

object e7 {
    val ב: CoroutineContext = Dispatchers.IO
}

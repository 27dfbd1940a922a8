/*
 * update posts to the main thread, so quick successive posts may deliver only the last value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** A LiveData that any thread may set. */
open class LiveValue<T> : MutableLiveData<T>() {
    fun update(value: T) = postValue(value)
}

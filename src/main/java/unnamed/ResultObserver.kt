/*
 * Lets implementations name their LiveData handler onResult instead of onChanged.
 */
package unnamed

import androidx.lifecycle.Observer

/**
 * A LiveData observer that takes each value through [onResult].
 */
interface ResultObserver<T> : Observer<T> {
    fun onResult(t: T)

    override fun onChanged(t: T) = onResult(t)
}

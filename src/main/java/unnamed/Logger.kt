/*
 * Debug and info logging under one tag, which can be switched off per instance.
 */
package unnamed

import android.util.Log

/** A tagged log; one made with enabled false writes nothing. */
class Logger(val tag: String, private val enabled: Boolean = true) {

    fun log(msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun info(msg: String) {
        if (enabled) Log.i(tag, msg)
    }

    companion object {
        fun create(tag: String, enabled: Boolean) = Logger(tag, enabled)

        /**
         * Lets callers write Logger["tag"] to get an enabled logger.
         */
        operator fun get(tag: String) = Logger(tag)
    }
}

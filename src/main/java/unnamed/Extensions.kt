/*
 * Adds a long to a fragment's arguments, keeping existing keys and overwriting any value under the
 * same key.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

object Extensions {
    /** Adds the value to the fragment's arguments, creating them when there are none. */
    fun putArgument(fragment: Fragment, key: String, value: Long) {
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putLong(key, value) }
    }
}

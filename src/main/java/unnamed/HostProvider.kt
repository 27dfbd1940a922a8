/*
 * Lets a checker show dialogs without depending on any particular activity type.
 */
package unnamed

import androidx.fragment.app.FragmentManager

/**
 * What a checker may use of its screen: the fragment manager its dialogs are shown on.
 */
interface HostProvider {
    fun getSupportFragmentManager(): FragmentManager
}

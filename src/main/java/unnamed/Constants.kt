/*
 * Holds constant codes grouped by purpose, here the logout types.
 */
package unnamed

object Constants {

    object LogoutType {
        /** Ends the session of this device only. */
        const val ONE = 1
    }
}

/*
 * Holds the state that every new JobSupport starts in.
 */
package unnamed

object JobStates {
    /**
     * State of an active job with no handlers.
     */
    @JvmField
    val EMPTY_ACTIVE = Symbol("EMPTY_ACTIVE")
}

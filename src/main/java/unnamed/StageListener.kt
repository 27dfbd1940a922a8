/*
 * Callbacks for an owner's start, stop and pause stages; ApiCallbacks only wraps one listener for
 * passing it on.
 */
package unnamed

/** Something whose stages (start, pause, stop) a StageListener follows. */
interface StageOwner

interface StageListener {
    fun onStart(owner: StageOwner)

    fun onStop(owner: StageOwner)

    fun onPause(owner: StageOwner)
}

/** The listeners handed to the api layer at start-up. */
class ApiCallbacks(val listener: StageListener)

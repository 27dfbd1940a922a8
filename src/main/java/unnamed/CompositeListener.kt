/*
 * Passes each stage event to every listener in list order; with an empty list, each event does
 * nothing.
 */
package unnamed

class CompositeListener(
    val listeners: List<StageListener>
) : StageListener {
    override fun onStart(owner: StageOwner) =
        listeners.forEach { it.onStart(owner) }

    override fun onStop(owner: StageOwner) =
        listeners.forEach { it.onStop(owner) }

    override fun onPause(owner: StageOwner) =
        listeners.forEach { it.onPause(owner) }
}

package unnamed

import kotlinx.coroutines.Job

abstract class JobNode<out J : Job>(
    @JvmField val job: J
) : JobBase(), CompletionListener, ParentHandle {

    /**
     * Detaches this node from its job's state, retrying until the swap lands or the node is gone.
     */
    override fun onComplete() {
        val jobSupport = job as JobSupport
        while (true) { // lock-free loop on state
            val state = jobSupport.state
            when {
                state !is JobNode<*> -> { // not a node: leave the list the state holds, if any
                    if (state is ParentHandle && state.childList != null) remove()
                    return
                }

                state !== this -> { // already removed from the list?
                    return
                }

                else -> {
                    // This node is the whole state: replace it with EMPTY_ACTIVE; if that fails,
                    // re-read.
                    if (JobSupport.ٻ.compareAndSet(jobSupport, state, JobStates.EMPTY_ACTIVE)) return
                }
            }
        }
    }

    override val shouldResume: Boolean
        get() = true

    override val childList: ChildList?
        get() = null
}

/*
 * Lets a sender resume a waiting receive with a value in two steps, a try and a complete.
 */
package unnamed

/**
 * A pending receive on a channel, resumed with a value.
 */
interface ChannelResume<in E> {
    val offerResult: Any

    fun tryResumeReceive(value: E, idempotent: ResumeOp?): Symbol?

    fun completeResumeReceive(value: E)
}

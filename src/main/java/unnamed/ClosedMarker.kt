/*
 * Stands for a closed channel. Its offer and poll results are the marker itself. Its receive and
 * send exceptions are the stored cause, or a new closed-channel exception when the cause is null.
 */
package unnamed

import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * Represents closed channel.
 */
class ClosedMarker<E>(
    @JvmField val cause: Throwable?
) : SendElement(), ChannelResume<E> {
    override val offerResult get() = this
    override val pollResult get() = this
    /**
     * Each read without a cause builds a new exception object.
     */
    val receiveException: Throwable
        get() = cause ?: ClosedReceiveChannelException("Channel was closed")
    val sendException: Throwable
        get() = cause ?: ClosedSendChannelException("Channel was closed")
    override fun completeResumeSend() { /* nothing */ }
    override fun resumeSendClosed(closed: ClosedMarker<*>) { /* nothing */ }
    /**
     * Always returns the resume token and ignores the value.
     */
    override fun tryResumeReceive(value: E, idempotent: ResumeOp?): Symbol? {
        return ResumeTokens.resumeToken
    }
    override fun completeResumeReceive(value: E) { /* nothing */ }
    override fun tryResumeSend(idempotent: ResumeOp?): Symbol? {
        // When an idempotent op is given, its descriptor's prepare is finished first, and then the
        // same token is returned.
        idempotent?.let { it.desc.finishPrepare(it) }
        return ResumeTokens.resumeToken
    }
    override fun toString(): String = "Closed@${ObjectIds.hex(this)}[$cause]"
}

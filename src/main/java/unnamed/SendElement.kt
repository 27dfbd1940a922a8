/*
 * A channel sender waiting to hand over pollResult; the resume steps either finish the send or
 * close it.
 */
package unnamed

/**
 * A pending send on a channel.
 */
abstract class SendElement {
    abstract val pollResult: Any?

    abstract fun tryResumeSend(idempotent: ResumeOp?): Symbol?

    abstract fun completeResumeSend()

    abstract fun resumeSendClosed(closed: ClosedMarker<*>)
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

interface ChannelView<E> : CoroutineScope, ReceiveChannel<E> {
    /**
     * The result is typed only as ReceiveChannel, even though this interface already extends it.
     */
    fun asReceiveChannel(): ReceiveChannel<E>
}

package unnamed

import kotlinx.coroutines.CoroutineScope as ChannelBase
import kotlinx.coroutines.channels.ReceiveChannel as ReceiveEndpoint

interface ChannelView<E> : ChannelBase, ReceiveEndpoint<E> {
    /**
     * The result is typed only as ReceiveEndpoint, even though this interface already extends it.
     */
    fun asReceiveChannel(): ReceiveEndpoint<E>
}

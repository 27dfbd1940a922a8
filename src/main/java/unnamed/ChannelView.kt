package unnamed

interface ChannelView<E> : ChannelBase, ReceiveEndpoint<E> {
    /**
     * The result is typed only as ReceiveEndpoint, even though this interface already extends it.
     */
    fun asReceiveChannel(): ReceiveEndpoint<E>
}

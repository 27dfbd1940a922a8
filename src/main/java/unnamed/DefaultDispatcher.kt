package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal object DefaultDispatcher : SchedulerDispatcher() {
    @JvmField
    val ioDispatcher: CoroutineDispatcher = LimitedDispatcher(this, SystemProps.systemProp("kotlinx.coroutines.io.parallelism", CpuInfo.availableProcessors.coerceAtLeast(64)), "Dispatchers.IO", 1)

    override fun close(): Unit = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    override fun toString(): String = "Dispatchers.Default"
}

/*
 * On first access, calls SystemProps.systemProp for the semaphore spin-cycle and segment-size
 * properties with 100 and 16; initial stays 0.
 */
package unnamed

internal object SemaphoreConfig {
    final val initial: Int = 0

    init {
        SystemProps.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)
        SystemProps.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)
    }
}

package unnamed

import java.util.concurrent.RejectedExecutionException

import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.u5d5
import kotlinx.coroutines.scheduling.CoroutineScheduler

class SchedulerDispatcher(
    private val corePoolSize: Int = SchedulerDefaults.CORE_POOL_SIZE,
    private val maxPoolSize: Int = SchedulerDefaults.MAX_POOL_SIZE,
    private val schedulerName: String = "DefaultDispatcher"
) : u5d5() {

    private val idleKeepAliveNs: Long = SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS

    private var scheduler = CoroutineScheduler(
        corePoolSize,
        maxPoolSize,
        idleKeepAliveNs,
        schedulerName
    )

    /**
     * A rejected dispatch falls back to DefaultExecutor, so the block is not lost.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            scheduler.dispatch(block)
        } catch (e: RejectedExecutionException) {
            DefaultExecutor.ي(block)
        }
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        try {
            // tailDispatch = true marks this as a yield to the scheduler; rejection falls back the
            // same way.
            scheduler.dispatch(block, tailDispatch = true)
        } catch (e: RejectedExecutionException) {
            DefaultExecutor.ي(block)
        }
    }
}

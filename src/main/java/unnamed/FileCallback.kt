/*
 * A callback for each file visited, and a flag that reports whether a run was cancelled.
 */
package unnamed

/** Told of each file that FileUtils.delete reaches. */
fun interface FileCallback<T> {
    fun onFile(file: T)
}

/** Tells a long run, such as FileUtils.delete, to stop. */
interface CancelSignal {
    val isCancelled: Boolean
}

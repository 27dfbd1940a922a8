/*
 * Subclasses implement getInterval; name may be null and cancelable is only stored.
 */
package unnamed

/**
 * A named task; [getInterval] runs it and returns the delay before its next run, or -1 for none.
 */
abstract class TimedTask(val name: String?, val cancelable: Boolean) {
    abstract fun getInterval(): Long
}

/*
 * Base for deciding how a child's error affects its parent handle.
 */
package unnamed

/**
 * Decides what a child's error does to [parent]; [handleError] returns true when the error was handled.
 */
abstract class BaseErrorHandler(@JvmField val parent: ParentHandle) {
    abstract fun handleError(error: Throwable): Boolean
}

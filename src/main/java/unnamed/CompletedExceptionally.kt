package unnamed

/**
 * A result that completed with [cause]; [handled] tells whether the exception was already handled.
 */
open class CompletedExceptionally(@JvmField val cause: Throwable, @JvmField val handled: Boolean)

package unnamed

/**
 * Answers false for every error it is given.
 */
class SwallowingErrorHandler(parent: ParentHandle) : BaseErrorHandler(parent) {
    /**
     * The error is ignored entirely; nothing is logged or rethrown.
     */
    override fun handleError(error: Throwable) = false
}

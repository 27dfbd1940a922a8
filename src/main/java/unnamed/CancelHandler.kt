package unnamed

/**
 * Handler run when a continuation is cancelled (see CompletedContinuation).
 */
interface CancelHandler

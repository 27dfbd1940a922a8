package unnamed

/**
 * A callback that takes nothing and gives an R.
 */
typealias Action<R> = () -> R

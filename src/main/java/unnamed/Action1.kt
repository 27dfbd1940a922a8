package unnamed

/**
 * A callback that takes a P and gives an R.
 */
typealias Action1<P, R> = (P) -> R

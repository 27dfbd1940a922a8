package unnamed

/** True for a missing or empty path. */
fun String?.isEmptyPath() = isNullOrEmpty()

/*
 * An unfinished job state: whether it should resume, and its children if it has any.
 */
package unnamed

/**
 * A job state that is not complete yet.
 */
interface ParentHandle {
    val shouldResume: Boolean

    val childList: ChildList?
}

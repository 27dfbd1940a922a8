package unnamed

/**
 * The prepare step of an atomic operation described by [desc].
 */
class ResumeOp(@JvmField val desc: AtomicDescriptor)

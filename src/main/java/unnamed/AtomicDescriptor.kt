/*
 * Abstract operation whose subclasses finish its prepare phase when given a ResumeOp.
 */
package unnamed

/**
 * Describes an atomic operation; [finishPrepare] completes its prepare step.
 */
abstract class AtomicDescriptor {
    abstract fun finishPrepare(op: ResumeOp)
}

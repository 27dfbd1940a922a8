package unnamed

interface CollectableSource<Q> {
    /**
     * The select target takes R or a supertype of it.
     */
    fun <R> collectFlow(select: SelectTarget<in R>, flow: TwoArgFunction<in Q, in ResumeHandle<in R>, Any?>)
}

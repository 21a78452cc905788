package se.ixdazo.viktklubb.features.user.insights.composables

// No-op default callback taking a bar index for the day bar graph.
internal object ValueInTimeDayBarGraphLambda1 : Function1<Int, Unit> {
    /**
     * The index is ignored, so nothing happens unless a real callback is supplied.
     */
    override fun invoke(p1: Int) {}
}

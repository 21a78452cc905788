package se.ixdazo.viktklubb.features.user.insights.composables

// No-op default callback without arguments for the day bar graph.
internal object ValueInTimeDayBarGraphLambda2 : Function0<Unit> {
    /**
     * Being an object, every default use shares this single instance.
     */
    override fun invoke() {}
}

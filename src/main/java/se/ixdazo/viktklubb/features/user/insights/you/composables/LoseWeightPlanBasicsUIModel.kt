/*
 * Carries the display texts for a lose-weight plan's basics: five start and latest texts go to the
 * WeightPlanBasicsUIModel base, and two target texts exist only here.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

/**
 * Each override property is passed straight into the base constructor, so the base and this class
 * hold the same strings.
 */
data class LoseWeightPlanBasicsUIModel(
    override val startWeightText: String,
    override val startBmiText: String,
    override val latestWeightText: String,
    override val latestBmiText: String,
    override val latestWeightChangeText: String,
    val targetWeightText: String,
    val targetBmiText: String,
) : WeightPlanBasicsUIModel(
        startWeightText = startWeightText,
        startBmiText = startBmiText,
        latestWeightText = latestWeightText,
        latestBmiText = latestBmiText,
        latestWeightChangeText = latestWeightChangeText,
    ) {
    companion object {
        /**
         * Returns fixed sample texts with comma decimals; the start and target weights carry no
         * unit, while the latest weight has "kg".
         */
        fun mock() =
            LoseWeightPlanBasicsUIModel(
                startWeightText = "89,1",
                startBmiText = "27,2",
                latestWeightText = "87,3 kg",
                latestBmiText = "BMI 24,5",
                latestWeightChangeText = "-0,7 kg",
                targetWeightText = "75,0",
                targetBmiText = "BMI 21,2",
            )
    }
}

/*
 * Extends WeightPlanBasicsUIModel with warning weight and BMI texts. It passes the five shared
 * texts straight to the parent constructor while also overriding them as properties. Every value
 * is an already formatted display string, so nothing here parses or computes numbers.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

data class KeepWeightPlanBasicsUIModel(
    override val startWeightText: String,
    override val startBmiText: String,
    override val latestWeightText: String,
    override val latestBmiText: String,
    override val latestWeightChangeText: String,
    val warningWeightText: String,
    val warningBmiText: String,
) : WeightPlanBasicsUIModel(
    startWeightText,
    startBmiText,
    latestWeightText,
    latestBmiText,
    latestWeightChangeText
) {
    companion object {
        /**
         * Returns fixed sample texts whose numbers agree: 84 minus 83,3 gives the +0,7 kg change,
         * and the warning weight sits 5 kg above the start.
         */
        fun mock(): KeepWeightPlanBasicsUIModel = KeepWeightPlanBasicsUIModel(
            startWeightText = "83,3 kg",
            startBmiText = "BMI 21,2",
            latestWeightText = "84 kg",
            latestBmiText = "BMI 21,4",
            latestWeightChangeText = "+0,7 kg",
            warningWeightText = "88,3 kg",
            warningBmiText = "BMI 22,5"
        )
    }
}

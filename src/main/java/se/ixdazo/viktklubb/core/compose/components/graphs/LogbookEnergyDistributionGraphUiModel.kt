/*
 * Holds what a logbook energy distribution graph shows: an EnergyDistribution plus kcal and gram
 * amounts per nutrient, each paired with a recommended-range text except alcohol.
 */
package se.ixdazo.viktklubb.core.compose.components.graphs

import se.ixdazo.viktklubb.model.EnergyDistribution

/**
 * Every field but energyDistribution defaults to 0 or an empty string, so callers set only the
 * values they have.
 */
data class LogbookEnergyDistributionGraphUiModel(
    val energyDistribution: EnergyDistribution,
    val carbsKcal: Int = 0,
    val carbsKcalRecommendedText: String = "",
    val proteinKcal: Int = 0,
    val proteinKcalRecommendedText: String = "",
    val fatKcal: Int = 0,
    val fatKcalRecommendedText: String = "",
    val alcoholKcal: Int = 0,
    val carbsGram: Int = 0,
    val carbsGramRecommendedText: String = "",
    val proteinGram: Int = 0,
    val proteinGramRecommendedText: String = "",
    val fatGram: Int = 0,
    val fatGramRecommendedText: String = "",
    val alcoholGram: Int = 0
) {
    companion object {
        /**
         * Leaves every amount at 0 and every text empty.
         */
        fun empty() = LogbookEnergyDistributionGraphUiModel(
            energyDistribution = EnergyDistribution.newInstance()
        )

        /**
         * Fixed sample values; the recommended texts are "low-high" range strings.
         */
        fun mock() = LogbookEnergyDistributionGraphUiModel(
            energyDistribution = EnergyDistribution(20f, 30f, 30f, 10f),
            carbsKcal = 75, carbsKcalRecommendedText = "590-787",
            proteinKcal = 37, proteinKcalRecommendedText = "131-525",
            fatKcal = 65, fatKcalRecommendedText = "50-78",
            alcoholKcal = 10,
            carbsGram = 75, carbsGramRecommendedText = "590-787",
            proteinGram = 37, proteinGramRecommendedText = "131-525",
            fatGram = 65, fatGramRecommendedText = "50-78",
            alcoholGram = 5,
        )
    }
}

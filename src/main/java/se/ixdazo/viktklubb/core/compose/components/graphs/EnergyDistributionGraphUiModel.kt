/*
 * Holds an EnergyDistribution together with preformatted kcal and gram strings for carbs, protein,
 * fat and alcohol, for a graph to display. Every text field defaults to an empty string, so
 * callers may pass only the distribution. The companion builds a blank instance and a filled
 * sample.
 */
package se.ixdazo.viktklubb.core.compose.components.graphs

import se.ixdazo.viktklubb.model.EnergyDistribution

data class EnergyDistributionGraphUiModel(
    val energyDistribution: EnergyDistribution,
    val carbsKcalText: String = "",
    val proteinKcalText: String = "",
    val fatKcalText: String = "",
    val alcoholKcalText: String = "",
    val carbsGramsText: String = "",
    val proteinGramsText: String = "",
    val fatGramsText: String = "",
    val alcoholGramsText: String = "",
) {

    companion object {
        fun empty(): EnergyDistributionGraphUiModel = EnergyDistributionGraphUiModel(
            energyDistribution = EnergyDistribution.newInstance()
        )

        /**
         * The four floats are passed positionally to EnergyDistribution, and the gram texts use a
         * comma as decimal separator.
         */
        fun mock(): EnergyDistributionGraphUiModel = EnergyDistributionGraphUiModel(
            energyDistribution = EnergyDistribution(23.9f, 42.4f, 34.3f, 5.0f),
            carbsKcalText = "203",
            proteinKcalText = "161",
            fatKcalText = "114",
            alcoholKcalText = "10",
            carbsGramsText = "49,6",
            proteinGramsText = "39,3",
            fatGramsText = "12,4",
            alcoholGramsText = "5"
        )
    }
}

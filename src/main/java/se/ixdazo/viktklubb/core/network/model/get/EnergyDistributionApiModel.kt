/*
 * Energy shares from fat, carbs, protein and alcohol. Each share is kept as a nullable string
 * rather than a number.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class EnergyDistributionApiModel(
    val energyPercentageFromFat: String?,
    val energyPercentageFromCarbs: String?,
    val energyPercentageFromProtein: String?,
    val energyPercentageFromAlcohol: String?
) {
    /**
     * Names all four fields. A null field prints as the text null.
     */
    override fun toString(): String {
        return "EnergyDistributionApiModel = energyPercentageFromFat: $energyPercentageFromFat, energyPercentageFromCarbs: $energyPercentageFromCarbs, energyPercentageFromProtein: $energyPercentageFromProtein, energyPercentageFromAlcohol: $energyPercentageFromAlcohol"
    }
}

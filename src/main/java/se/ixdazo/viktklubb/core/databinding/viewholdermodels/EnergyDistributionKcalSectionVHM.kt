/*
 * Carries the data for a list row showing an energy distribution with macronutrient calories and
 * grams. Row identity is compared by id and content by data-class equality.
 */
package se.ixdazo.viktklubb.core.databinding.viewholdermodels

import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.model.EnergyDistribution
import se.ixdazo.viktklubb.model.MacronutrientsCalories
import se.ixdazo.viktklubb.model.MacronutrientsGrams

data class EnergyDistributionKcalSectionVHM(
    val id: String = "EnergyDistributionKcalSectionVHM",
    val headlineText: String,
    val energyDistribution: EnergyDistribution,
    val macronutrientsCalories: MacronutrientsCalories,
    val macronutrientsMass: MacronutrientsGrams,
    val margins: Margins = Margins(),
    val backgroundColor: Int? = null
) : ViewHolderModel {
    /**
     * Every instance shares the default id unless one is passed, so two such sections count as the
     * same item.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean {
        return (other as? EnergyDistributionKcalSectionVHM)?.id == this.id
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Generated equals compares all constructor properties, including margins and
        // backgroundColor.
        return other == this
    }
}

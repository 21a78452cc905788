/*
 * Checks two enum rules directly, with no runner or app setup. Macronutrient judges a share of
 * energy given as a fraction, and NutritionUnit maps tab positions to units and back.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import org.junit.Assert.assertEquals
import org.junit.Test
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.MacronutrientIntakeStatus

/** The macronutrient shares' recommended ranges and the unit tabs' order, which the nutrition insights rest on. */
class NutritionRulesTest {

    @Test
    fun energySharesAreJudgedAsFractionsWithinInclusiveRanges() {
        // The four values sit one hundredth on each side of both carbohydrate bounds, so 0.45 and
        // 0.60 count as inside the range.
        val carbs = listOf(0.44f, 0.45f, 0.60f, 0.61f).map { Macronutrient.CARBS.getEnergyPercentIntakeStatus(it) }
        assertEquals(listOf(MacronutrientIntakeStatus.UNDER, MacronutrientIntakeStatus.OPTIMAL, MacronutrientIntakeStatus.OPTIMAL, MacronutrientIntakeStatus.OVER), carbs)
        assertEquals(MacronutrientIntakeStatus.OPTIMAL, Macronutrient.PROTEIN.getEnergyPercentIntakeStatus(0.2f))
        assertEquals(MacronutrientIntakeStatus.UNDER, Macronutrient.FAT.getEnergyPercentIntakeStatus(0.2f))
        // Any alcohol at all is over.
        assertEquals(listOf(MacronutrientIntakeStatus.OPTIMAL, MacronutrientIntakeStatus.OVER),
            listOf(0f, 0.01f).map { Macronutrient.ALCOHOL.getEnergyPercentIntakeStatus(it) })
    }

    @Test
    fun unitTabsRunPercentKcalGramAndMapBack() {
        // Index 3, one past the three tabs, also gives PERCENT.
        assertEquals(listOf(NutritionUnit.PERCENT, NutritionUnit.KCAL, NutritionUnit.GRAM, NutritionUnit.PERCENT), (0..3).map { NutritionUnit.withTabIndex(it) })
        // Every unit must map back from its own tabIndex, so no two units can share an index.
        NutritionUnit.entries.forEach { assertEquals(it, NutritionUnit.withTabIndex(it.tabIndex)) }
    }
}

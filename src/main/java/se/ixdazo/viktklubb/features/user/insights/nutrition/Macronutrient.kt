/*
 * Maps each macronutrient to its Compose theme colors, Android color and drawable resource ids,
 * recommended share of daily energy and energy per gram, and classifies an energy share against
 * that recommended range. The Composable getters read theme colors, so they can only be called
 * during composition, while the Int and Float getters work anywhere. Alcohol has a bar color and a
 * progress background but throws for graph label, bar background, grid and badge lookups. Code
 * that draws graphs or badges therefore needs allExceptAlcohol to avoid the exception.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.graphBarCarbsBackground
import se.ixdazo.viktklubb.core.compose.theme.graphBarCarbsDefault
import se.ixdazo.viktklubb.core.compose.theme.graphBarFatBackground
import se.ixdazo.viktklubb.core.compose.theme.graphBarFatDefault
import se.ixdazo.viktklubb.core.compose.theme.graphBarProteinBackground
import se.ixdazo.viktklubb.core.compose.theme.graphBarProteinDefault
import se.ixdazo.viktklubb.core.compose.theme.graphLabelCarbs
import se.ixdazo.viktklubb.core.compose.theme.graphLabelFat
import se.ixdazo.viktklubb.core.compose.theme.graphLabelProtein
import se.ixdazo.viktklubb.core.compose.theme.graphLineYCarbs
import se.ixdazo.viktklubb.core.compose.theme.graphLineYFat
import se.ixdazo.viktklubb.core.compose.theme.graphLineYProtein
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsAlcohol
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.MacronutrientIntakeStatus

enum class Macronutrient {
    CARBS,
    PROTEIN,
    FAT,
    ALCOHOL;

    /**
     * Reads a theme color, so it must be read inside a composable; unlike the graph getters below,
     * it has a value for ALCOHOL.
     */
    val barColor: Color
        @Composable
        get() = when (this) {
            CARBS -> Colors.graphBarCarbsDefault()
            PROTEIN -> Colors.graphBarProteinDefault()
            FAT -> Colors.graphBarFatDefault()
            ALCOHOL -> Colors.macronutrientsAlcohol()
        }
    /**
     * Throws UnsupportedOperationException for ALCOHOL, as do the bar background, grid and badge
     * getters below.
     */
    val graphLabelColor: Color
        @Composable
        get() = when (this) {
            CARBS -> Colors.graphLabelCarbs()
            PROTEIN -> Colors.graphLabelProtein()
            FAT -> Colors.graphLabelFat()
            ALCOHOL -> throw UnsupportedOperationException("We don't present ${this} on graphs")
        }
    val barBackgroundColor: Color
        @Composable
        get() = when (this) {
            CARBS -> Colors.graphBarCarbsBackground()
            PROTEIN -> Colors.graphBarProteinBackground()
            FAT -> Colors.graphBarFatBackground()
            ALCOHOL -> throw UnsupportedOperationException("We don't present ${this} on graphs")
        }
    val graphGridColor: Color
        @Composable
        get() = when (this) {
            CARBS -> Colors.graphLineYCarbs()
            PROTEIN -> Colors.graphLineYProtein()
            FAT -> Colors.graphLineYFat()
            ALCOHOL -> throw UnsupportedOperationException("We don't present ${this} on graphs")
        }
    /**
     * Returns a plain resource id rather than a Compose Color, so it can be read outside
     * composition.
     */
    val progressBarColorResId: Int
        get() = when (this) {
            CARBS -> R.color.graph_bar_carbs_default
            PROTEIN -> R.color.graph_bar_protein_default
            FAT -> R.color.graph_bar_fat_default
            ALCOHOL -> R.color.macronutrients_alcohol
        }

    /**
     * Unlike barBackgroundColor, this does not throw for ALCOHOL. It returns the same alcohol
     * color that barColor uses, so alcohol's progress background equals its fill.
     */
    val progressBarBacgroundColor: Color
        @Composable
        get() = when (this) {
            CARBS -> Colors.graphBarCarbsBackground()
            PROTEIN -> Colors.graphBarProteinBackground()
            FAT -> Colors.graphBarFatBackground()
            ALCOHOL -> Colors.macronutrientsAlcohol()
        }
    val largeBadgeResId: Int
        get() = when (this) {
            CARBS -> R.drawable.illustration_macronutrient_carbs_large
            PROTEIN -> R.drawable.illustration_macronutrient_protein_large
            FAT -> R.drawable.illustration_macronutrient_fat_large
            ALCOHOL -> throw UnsupportedOperationException("$this can't be presented as a badge")
        }
    val smallBadgeResId: Int
        get() = when (this) {
            CARBS -> R.drawable.ic_carbs_32dp
            PROTEIN -> R.drawable.ic_protein_32dp
            FAT -> R.drawable.ic_fat_32dp
            ALCOHOL -> throw UnsupportedOperationException("$this can't be presented as a badge")
        }
    /**
     * These are fractions of total energy, not whole percents: 0.45 means 45 percent.
     * getEnergyPercentIntakeStatus treats both bounds as inclusive.
     */
    val minRecommendedPercent: Float
        get() = when (this) {
            CARBS -> 0.45f
            PROTEIN -> 0.1f
            FAT -> 0.25f
            ALCOHOL -> 0.0f
        }
    val maxRecommendedPercent: Float
        get() = when (this) {
            CARBS -> 0.60f
            PROTEIN -> 0.2f
            FAT -> 0.4f
            ALCOHOL -> 0.0f
        }

    /**
     * ALCOHOL returns 0, so any gram-to-energy conversion through this getter adds no energy for
     * alcohol.
     */
    val kcalPerGram: Float
        get() = when (this) {
            CARBS, PROTEIN -> 4.0f
            FAT -> 9.0f
            ALCOHOL -> 0.0f
        }

    /**
     * Expects percent as a fraction, on the same scale as the bounds. For CARBS, 0.5 lies within
     * 0.45 to 0.60 and gives OPTIMAL, 0.3 gives UNDER and 0.7 gives OVER. For ALCOHOL both bounds
     * are 0, so only exactly 0 is OPTIMAL and any positive value is OVER. NaN fails every
     * comparison and falls through to OVER.
     */
    fun getEnergyPercentIntakeStatus(percent: Float): MacronutrientIntakeStatus {
        return if (percent <= maxRecommendedPercent && minRecommendedPercent <= percent) {
            return MacronutrientIntakeStatus.OPTIMAL
        } else if (percent < minRecommendedPercent) {
            MacronutrientIntakeStatus.UNDER
        } else {
            MacronutrientIntakeStatus.OVER
        }
    }

    companion object {
        /**
         * Lists every entry in declaration order.
         */
        fun all(): List<Macronutrient> = listOf(
            CARBS,
            PROTEIN,
            FAT,
            ALCOHOL
        )

        /**
         * Returns the entries whose label, background, grid and badge getters do not throw.
         */
        fun allExceptAlcohol(): List<Macronutrient> = listOf(
            CARBS,
            PROTEIN,
            FAT
        )
    }
}

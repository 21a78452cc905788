/*
 * Draws one meal card by choosing a composable from the model's state (logged, skipped or empty)
 * and its threeDotsNavigation flag. Each state has a three-dots variant and a plain variant. The
 * class holds only the screen size preset.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

class MealCardContent(private val screenSize: ScreenSizePreset) {
    @Composable
    operator fun invoke(cardModel: MealCardModel) {
        // A model matching none of the three cases draws nothing. Only the plain variants receive
        // screenSize.
        when (cardModel) {
            is MealCardModel.Logged -> {
                when (cardModel.threeDotsNavigation) {
                    true -> ThreeDotsNavigationLoggedContent(cardModel)
                    false -> LoggedContent(cardModel, screenSize)
                }
            }

            is MealCardModel.Skipped -> {
                when (cardModel.threeDotsNavigation) {
                    true -> ThreeDotsNavigationSkippedContent(cardModel)
                    false -> SkippedContent(cardModel, screenSize)
                }
            }

            is MealCardModel.Empty -> {
                when (cardModel.threeDotsNavigation) {
                    true -> ThreeDotsNavigationEmptyContent(cardModel)
                    false -> EmptyContent(cardModel, screenSize)
                }
            }

            else -> {
                // No-op
            }
        }
    }
}

/*
 * Supplies the app bar overflow menu content as a composable lambda whose two entries each forward
 * their click, through an action object, to the activity's view model.
 */
package se.ixdazo.viktklubb.features.logging.hq

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.OverflowDropdownAction

/**
 * Handles clicks on the overflow menu in the app bar.
 * @see [LoggingHqViewModel.createRecipeClicked]
 * @see [LoggingHqViewModel.createFoodstuffClicked]
 */
internal class MealAppBarOverflowActions(
    private val activity: LoggingHqActivity
) : @Composable () -> Unit {
    /**
     * Composable because stringResource needs the current composition to resolve the titles.
     */
    @Composable
    override fun invoke() {
        OverflowDropdownAction(
            title = stringResource(R.string.action_create_foodstuff),
            onClicked = CreateFoodstuffAction(activity)
        )
        OverflowDropdownAction(
            title = stringResource(R.string.action_create_recipe),
            onClicked = CreateRecipeAction(activity)
        )
    }
}

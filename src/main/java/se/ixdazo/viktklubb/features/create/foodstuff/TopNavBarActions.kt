/*
 * Adds a delete icon to a top bar row only while the view model's delete flag is true. Tapping it
 * calls onDeleteClicked through a DeleteClick wrapper.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.extensions.collectLatestValue

@Composable
internal fun RowScope.TopNavBarActions(viewModel: FoodstuffCreatorViewModelContract) {
    val showDeleteAction = viewModel.showDeleteAction.collectLatestValue()
    if (showDeleteAction) {
        TopBarIconAction(
            iconResId = R.drawable.ic_delete_outline_black_24dp,
            onClicked = DeleteClick(viewModel),
        )
    }
}

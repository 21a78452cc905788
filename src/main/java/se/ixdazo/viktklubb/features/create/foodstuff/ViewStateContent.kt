/*
 * Maps a view state to what the screen shows: error info for Error, the creator form for Content,
 * and a progress indicator for every other state.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.features.error.ErrorInfo

@Composable
internal fun ViewStateContent(
    viewState: ViewState,
    viewModel: FoodstuffCreatorViewModelContract,
) {
    when (viewState) {
        is ViewState.Error -> ErrorInfo(viewState, "javaClass")
        is ViewState.Content -> Content(contract = viewModel)
        else -> ProgressIndicator()
    }
}

package se.ixdazo.viktklubb.features.logbook

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import se.ixdazo.viktklubb.core.compose.ViewState

class LogbookContent(
    private val listState: LazyListState,
    private val fragment: LogbookFragment
) {

    @Composable
    operator fun invoke(viewState: ViewState) {
        // States other than progress, error and content render nothing.
        when (viewState) {
            is ViewState.Progress -> {
                with(fragment) { ProgressComposable() }
            }

            is ViewState.Error -> {
                with(fragment) { ErrorComposable(viewState) }
            }

            is ViewState.Content -> {
                // The interop connection passes this list's nested scroll to its View-based
                // parents, so they can react to it.
                LogbookLazyList(
                    listState,
                    fragment.viewModel.scrollableListModel,
                    { fragment.viewModel.onVisibleCardsChanged(it) },
                    Modifier.nestedScroll(rememberNestedScrollInteropConnection())
                )
            }

            else -> Unit
        }
    }
}

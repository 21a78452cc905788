package se.ixdazo.viktklubb.features.social

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeader
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderNestedScrollConnection
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderSnap
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.collapsingHeaderHeightRange
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.rememberEnterAlwaysCollapsingHeaderState
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.food.ArticleTag
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain
import se.ixdazo.viktklubb.model.ArticleItem

/**
 * With a collapsed height of zero the header hides completely instead of leaving a strip.
 */
private val CollapsedHeaderHeight = 0.dp
private val ExpandedHeaderHeight = MORE_COLLAPSING_CONTENT_HEIGHT_DP.dp

/**
 * Holds no data of its own: everything comes from the caller, and stateEvent carries one-off
 * actions such as a repeated tab tap.
 */
@Composable
internal fun Content(
    articles: List<ArticleItem> = emptyList(),
    bookmarksCount: Int = 0,
    onBookmarkedArticlesClicked: () -> Unit = {},
    showLoadMoreButton: Boolean = true,
    showGetStartedChallengeButton: Boolean = true,
    onLoadMoreClicked: () -> Unit = {},
    sections: List<ArticleTag> = emptyList(),
    onSectionClicked: (ArticleTag) -> Unit = {},
    onArticleClicked: (ArticleItem) -> Unit = {},
    onCommunityClicked: () -> Unit = {},
    onGetStartedChallengeClicked: () -> Unit = {},
    on5DaysLoggingChallengeClicked: () -> Unit = {},
    stateEvent: Any? = null
) {
    val collapsingHeaderState = rememberEnterAlwaysCollapsingHeaderState(
        heightRange = collapsingHeaderHeightRange(CollapsedHeaderHeight, ExpandedHeaderHeight)
    )
    // One list state is shared by the scrollable content, the header snap and the tab-tapped-again
    // scroll, so all three see the same position.
    val scrollableState = rememberLazyListState()
    // The same connection goes to both the header and the list, so scroll deltas pass through the
    // header's collapse logic before the list scrolls.
    val nestedScrollConnection = CollapsingHeaderNestedScrollConnection(
        collapsingHeaderState,
        scrollableState
    )
    // Tapping the current tab again scrolls to the top and expands the header
    LaunchedEffect(stateEvent) {
        // The effect restarts only when stateEvent changes, so re-sending an equal event does
        // nothing, and null or any other event type is ignored.
        if (stateEvent is NavigationTabTappedAgain) {
            // This suspends until the list reaches the top, so the header expands only after the
            // scroll ends rather than racing it.
            scrollableState.animateScrollToItem(0)
            collapsingHeaderState.expandAnimated(this)
        }
    }
    CollapsingHeader(
        nestedScrollConnection = nestedScrollConnection,
        collapsingContent = {
            MoreCollapsingContent(
                state = collapsingHeaderState,
                collapsingHeaderSnap = CollapsingHeaderSnap(scrollableState),
                showGetStartedChallengeButton = showGetStartedChallengeButton,
                onCommunityClicked = onCommunityClicked,
                onGetStartedChallengeClicked = onGetStartedChallengeClicked,
                on5DaysLoggingChallengeClicked = on5DaysLoggingChallengeClicked
            )
        },
        scrollableContent = {
            MoreScrollableContent(
                nestedScrollConnection = nestedScrollConnection,
                collapsingHeaderState = collapsingHeaderState,
                bookmarksCount = bookmarksCount,
                onBookmarkedArticlesClicked = onBookmarkedArticlesClicked,
                articles = articles,
                sections = sections,
                scrollableContentState = scrollableState,
                onSectionClicked = onSectionClicked,
                onArticleClicked = onArticleClicked,
                showLoadMoreButton = showLoadMoreButton,
                onLoadMoreClicked = onLoadMoreClicked
            )
        }
    )
}

@Composable
internal fun AppBar(onProfileActionClicked: () -> Unit = {}) {
    TopNavBar(
        title = stringResource(R.string.screen_title_social_tab),
        textStyle = ThemeTextStyle.Title24(),
        actions = {
            TopBarIconAction(
                iconRes = R.drawable.ic_profile_outline_24dp,
                onClick = onProfileActionClicked
            )
        }
    )
}

@Composable
internal fun ProgressContent() {
    ProgressIndicator(modifier = Modifier.fillMaxSize())
}

@Composable
internal fun ErrorContent(errorState: ViewState.Error) {
    // Bottom padding equal to the bottom navigation height keeps the error centred in the area
    // above the navigation bar.
    Box(
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.bottom_navigation_height)),
        contentAlignment = Alignment.Center
    ) {
        ErrorInfo(
            error = errorState.exception,
            onActionClicked = errorState.onErrorActionClicked,
            buttonText = "More"
        )
    }
}

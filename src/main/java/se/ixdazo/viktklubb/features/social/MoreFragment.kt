/*
 * Shows the More tab as a Compose screen inside a fragment and turns the view model's one-shot
 * events into activity launches and a web-browser intent. MoreViewModel supplies the view state
 * and the content data, and the screen calls back into it on clicks. Events from the
 * activity-scoped NavigationViewModel are only peeked, and just a re-tap at tab position 3 is
 * consumed and passed on to the view model. Content pairs a collapsing header with a lazy list
 * through one shared header state and list state, so a tab re-tap value from uiEventFlow can
 * scroll both back to the top.
 */
package se.ixdazo.viktklubb.features.social

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.ArticleRequested
import se.ixdazo.viktklubb.core.CommunityRequested
import se.ixdazo.viktklubb.core.FilteredArticlesRequested
import se.ixdazo.viktklubb.core.GetStartedChallengeRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.collectLatestValue
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.fragment.BaseComponentFragment
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.articles.BookmarkedArticlesActivity
import se.ixdazo.viktklubb.features.articles.FilteredArticlesActivity
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.challenges.ChallengeActivity
import se.ixdazo.viktklubb.features.challenges.ChallengeDetailsRequested
import se.ixdazo.viktklubb.features.challenges.getstarted.GetStartedChallengeActivity
import se.ixdazo.viktklubb.features.navigation.NavigationFragment
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel
import se.ixdazo.viktklubb.features.user.profile.UserProfileActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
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
import se.ixdazo.viktklubb.model.ArticleItem

class MoreFragment : BaseComponentFragment(), NavigationFragment {

    /**
     * Scoped to this fragment, so the screen's data and event stream live as long as the
     * fragment's view model does.
     */
    private val viewModel: MoreViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so tab events from the navigation
     * bar reach this fragment through it.
     */
    private val sharedViewModel: NavigationViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a single composition; no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                MoreView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpecialApiErrorObserver(viewModel)
        // Each event is taken through getContentIfNotHandled, so it acts once. A null or any
        // unlisted type matches no branch and is ignored.
        runEventsCollector(viewModel) { event ->
            when (val events = event.getContentIfNotHandled()) {
                is CommunityRequested -> startCommunityInWebBrowser()
                is ArticleItemClicked -> {
                    // Opens the same article screen as ArticleRequested, but takes the URL from
                    // the clicked item rather than a bare URL.
                    ArticleActivity.start(requireActivity(), events.article.articleUrl)
                }
                is ArticleRequested -> {
                    ArticleActivity.start(requireActivity(), events.url)
                }
                is FilteredArticlesRequested -> showFilteredArticles(events)
                is GetStartedChallengeRequested -> {
                    GetStartedChallengeActivity.start(
                        requireActivity(),
                        EventOrigin.button("Get started challenge @ More tab")
                    )
                }
                is ChallengeDetailsRequested -> {
                    ChallengeActivity.start(requireContext(), events.challengeName, events.origin)
                }
            }
        }
        // Events are only peeked, so anything this block does not act on stays unhandled for other
        // collectors of the shared view model.
        runEventsCollector(sharedViewModel) { event ->
            (event.peekContent() as? NavigationTabTappedAgain)?.let {
                // Only position 3 is marked handled and forwarded; any other position leaves the
                // event untouched.
                if (it.tabPosition == 3) {
                    event.setHandled()
                    viewModel.onMoreTabTappedAgain()
                }
            }
        }
        // First load starts once the view exists, after both collectors are running, so events
        // emitted by the load are not missed.
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count is current again after returning from the bookmarks
        // screen or another activity.
        viewModel.updateBookmarksCount()
    }

    override fun onShownBack() {
        // Passes false, unlike the default call in onViewCreated, when the tab is shown again.
        viewModel.loadData(false)
        viewModel.updateBookmarksCount()
    }

    /**
     * Hands the configured community URL to whatever app handles ACTION_VIEW.
     */
    private fun startCommunityInWebBrowser() = startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(BuildVariants.communityUrl))
    )

    private fun showFilteredArticles(payload: FilteredArticlesRequested) {
        FilteredArticlesActivity.start(
            activity = requireActivity(),
            title = payload.title,
            params = payload.params,
            origin = payload.origin
        )
    }

    /**
     * Internal rather than private so MoreView can hand it to AppBar as a function reference.
     */
    internal fun openUserProfileScreen() {
        UserProfileActivity.start(
            requireActivity(), EventOrigin.button("Profile action @ More")
        )
    }

    @Composable
    private fun MoreView() {
        NoSystemBarsTransparentViewRoot {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The app bar stays above every state, so the profile action is reachable during
                // progress and error too.
                AppBar(::openUserProfileScreen)
                // collectAsState recomposes this block on each new view state from the flow.
                val viewState by viewModel.viewStateFlow.collectAsState()
                // Copying into a local val lets the Error branch smart-cast. Any ViewState besides
                // Content, Progress and Error draws nothing under the app bar.
                when (val currentState = viewState) {
                    is ViewState.Content -> {
                        // The arguments are positional and must follow Content's parameter order
                        // exactly. Swapping two lambdas of the same type, such as
                        // onGetStartedChallengeClicked and on5DaysLoggingChallengeClicked, would
                        // still compile.
                        Content(
                            viewModel.displayedArticles,
                            viewModel.bookmarksCount,
                            { BookmarkedArticlesActivity.start(requireActivity(), EventOrigin.button("Bookmarks @ More tab")) },
                            viewModel.showLoadMoreButton,
                            viewModel.showGetStartedChallengeButton,
                            viewModel::onLoadMoreClicked,
                            viewModel.sections,
                            { viewModel.onSectionClicked(it) },
                            { viewModel.onArticleClicked(it) },
                            { viewModel.onCommunityClicked() },
                            viewModel::onGetStartedChallengeClicked,
                            viewModel::on5DaysLoggingChallengeClicked,
                            viewModel.uiEventFlow.collectLatestValue()
                        )
                    }
                    is ViewState.Progress -> ProgressContent()
                    is ViewState.Error -> ErrorContent(errorState = currentState)
                    else -> {}
                }
            }
        }
    }
}

/**
 * A collapsed height of 0 dp hides the header completely instead of leaving a strip.
 */
private val CollapsedHeaderHeight = 0.dp
private val ExpandedHeaderHeight = MORE_COLLAPSING_CONTENT_HEIGHT_DP.dp

/**
 * Every parameter has a default, so it can be composed with no data; stateEvent is typed Any? and
 * only a NavigationTabTappedAgain value has an effect.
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
    // Remembered, so the header's current height survives recomposition. Both the header and the
    // list read this same instance.
    val collapsingHeaderState = rememberEnterAlwaysCollapsingHeaderState(
        heightRange = collapsingHeaderHeightRange(CollapsedHeaderHeight, ExpandedHeaderHeight)
    )
    val scrollableState = rememberLazyListState()
    // Not wrapped in remember, so it is rebuilt on each recomposition, but it wraps the remembered
    // header and list states, so no scroll position is lost.
    val nestedScrollConnection = CollapsingHeaderNestedScrollConnection(
        collapsingHeaderState,
        scrollableState
    )
    // Tapping the current tab again scrolls to the top and expands the header
    LaunchedEffect(stateEvent) {
        // The effect is keyed on stateEvent and reruns only when that value changes, so an equal
        // event delivered twice in a row does not scroll again.
        if (stateEvent is NavigationTabTappedAgain) {
            // The list is scrolled first and the header expanded after, in the same coroutine, so
            // the header opens over the list's first item.
            scrollableState.animateScrollToItem(0)
            collapsingHeaderState.expandAnimated(this)
        }
    }
    // The header and list get the same nestedScrollConnection, so scrolling the list shrinks or
    // grows the header. The snap also reads the list state.
    CollapsingHeader(
        nestedScrollConnection = nestedScrollConnection,
        collapsibleContent = {
            MoreCollapsingContent(
                headerState = collapsingHeaderState,
                backgroundBitmap = null,
                snap = CollapsingHeaderSnap(scrollableState),
                showGetStartedChallengeButton = showGetStartedChallengeButton,
                onCommunityClicked = onCommunityClicked,
                onGetStartedChallengeClicked = onGetStartedChallengeClicked,
                on5DaysLoggingChallengeClicked = on5DaysLoggingChallengeClicked
            )
        },
        scrollableContent = {
            MoreScrollableContent(
                nestedScroll = nestedScrollConnection,
                headerState = collapsingHeaderState,
                bookmarksCount = bookmarksCount,
                onBookmarkedArticlesClicked = onBookmarkedArticlesClicked,
                articles = articles,
                sections = sections,
                articlesListState = scrollableState,
                onSectionClicked = onSectionClicked,
                onArticleClicked = onArticleClicked,
                showLoadMoreButton = showLoadMoreButton,
                onLoadMoreClicked = onLoadMoreClicked
            )
        }
    )
}

/**
 * The title comes from a string resource, and the single profile icon calls back into the given
 * lambda.
 */
@Composable
internal fun AppBar(onProfileActionClicked: () -> Unit = {}) {
    TopNavBar(
        title = stringResource(R.string.screen_title_social_tab),
        titleTextStyle = ThemeTextStyle.Title24(),
        actions = {
            TopBarIconAction(
                iconResId = R.drawable.ic_profile_outline_24dp,
                onClicked = onProfileActionClicked
            )
        }
    )
}

@Composable
internal fun ProgressContent() {
    // Fills all remaining space under the app bar, so the indicator is centered in it.
    ProgressIndicator(modifier = Modifier.fillMaxSize())
}

@Composable
internal fun ErrorContent(errorState: ViewState.Error) {
    // The bottom padding equals the bottom navigation height, so the centered error sits in the
    // visible area above the nav bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = dimensionResource(R.dimen.bottom_navigation_height)),
        contentAlignment = Alignment.Center
    ) {
        // The retry or other action comes from the error state itself, and "More" names this
        // screen to ErrorInfo.
        ErrorInfo(
            exception = errorState.exception,
            onActionClicked = errorState.onErrorActionClicked,
            screenName = "More"
        )
    }
}

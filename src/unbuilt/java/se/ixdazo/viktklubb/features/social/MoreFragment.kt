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

class MoreFragment : BaseComponentFragment(), NavigationFragment {

    private val viewModel: MoreViewModel by viewModel()
    private val sharedViewModel: NavigationViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MoreView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpecialApiErrorObserver(viewModel)
        // contentIfNotHandled yields each event once, so an event already handled is not replayed
        // when collection restarts. It gives nothing in that case, and no branch runs.
        runEventsCollector(viewModel) { event ->
            when (val events = event.contentIfNotHandled) {
                is CommunityRequested -> startCommunityInWebBrowser()
                is ArticleItemClicked -> {
                    ArticleActivity.start(requireActivity(), events.article.articleUrl)
                }
                is ArticleRequested -> {
                    ArticleActivity.start(requireActivity(), events.url)
                }
                is FilteredArticlesRequested -> showFilteredArticles(events)
                is GetStartedChallengeRequested -> {
                    // The origin label identifies this tab as the source of the challenge flow.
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
        // Peeks rather than consuming, because the navigation view model is shared with the other
        // tab fragments. Only a repeat tap on tab position 3 is marked handled here, so repeat
        // taps on other tabs stay available to their own fragments.
        runEventsCollector(sharedViewModel) { event ->
            (event.peekContent() as? NavigationTabTappedAgain)?.let {
                if (it.tabPosition == 3) {
                    event.setHandled()
                    viewModel.onMoreTabTappedAgain()
                }
            }
        }
        // Runs on every view creation, so recreating the view also reloads the data, not only the
        // first display.
        viewModel.loadData()
    }

    /**
     * Bookmarks can change in BookmarkedArticlesActivity, which is started from this screen, so
     * the count is re-read whenever the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateBookmarksCount()
    }

    override fun onShownBack() {
        // On returning to this tab, data is reloaded with false and the bookmark count is
        // refreshed too, since onResume is not the hook used for this case.
        viewModel.loadData(false)
        viewModel.updateBookmarksCount()
    }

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
                // The app bar sits outside the state switch, so profile access stays visible
                // during progress and error states.
                AppBar(::openUserProfileScreen)
                // Each new view state recomposes this block, and exactly one of the three branches
                // below is drawn.
                val viewState by viewModel.viewStateFlow.collectAsState()
                when (val currentState = viewState) {
                    is ViewState.Content<*> -> {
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
                    is ViewState.Error -> ErrorContent(error = currentState)
                }
            }
        }
    }
}

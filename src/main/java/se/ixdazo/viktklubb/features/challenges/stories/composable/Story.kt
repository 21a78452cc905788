/*
 * Shows a loaded story as a full-screen horizontal pager, with an app bar and page indicator drawn
 * over it. The story, the UI mode and the selected page come from the view model's state flows.
 * Side taps set a pending target page, which a launched effect animates to and then clears. A
 * second effect writes the pager's current page back to the view model, so the indicator follows
 * swipes as well as taps. A helper picks a small or large size preset from the screen height.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModelContract
import se.ixdazo.viktklubb.model.UIMode

@Composable
fun Story(
    viewModel: StoryViewModelContract
) {
    // Returns without drawing anything while the story state holds no value, so the pager and
    // effects below exist only once a story is loaded.
    val story =
        viewModel.storyStateFlow.collectAsState().value.valueOrNull ?: return
    // The page count is given as a lambda, so the pager reads story.pages.size when it needs it.
    val pagerState = rememberPagerState(pageCount = {
        story.pages.size
    })
    // Holds the page a tap asked for, with -1 meaning none; it is remembered so it survives
    // recomposition.
    val animateToPage = remember {
        mutableStateOf(-1)
    }
    val uiMode = viewModel.uiModeStateFlow.collectAsState().value

    // A left tap on page 0 does nothing; on any other page it targets the previous page.
    val onLeftSideTapped = remember(pagerState) {
        {
            if (pagerState.currentPage > 0) {
                animateToPage.value = pagerState.currentPage - 1
            }
        }
    }
    // The upper bound is read from viewModel.pagesCount, not from story.pages, and this lambda is
    // rebuilt on every recomposition.
    val onRightSideTapped = {
        if (pagerState.currentPage < viewModel.pagesCount) {
            animateToPage.value = pagerState.currentPage + 1
        }
    }
    // A negative target means no page switch is pending
    val targetPage = animateToPage.value
    // A new target restarts this effect, which cancels any scroll still running. The finally block
    // also runs on cancellation, and it clears the target only if no newer tap has replaced it.
    // Resetting to -1 lets a later tap to the same page change the key again; for example, 2 goes
    // to -1 and back to 2.
    LaunchedEffect(targetPage) {
        if (targetPage >= 0) {
            try {
                pagerState.animateScrollToPage(targetPage)
            } finally {
                if (animateToPage.value == targetPage) {
                    animateToPage.value = -1
                }
            }
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter
    ) {
        Column {// Monitor pager changes
            // Keyed on the pager state, so one collector follows every change, and
            // snapshotFlow emits the current page at once on start.
            LaunchedEffect(pagerState) {
                // The selected page flow is set before onPageChangedTo runs, so that callback
                // already sees the new value in the flow.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    viewModel.selectedPageStateFlow.value = page
                    viewModel.onPageChangedTo(page)
                }
            }
            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                HorizontalPager(
                    state = pagerState, modifier = Modifier.fillMaxSize()
                ) { index ->
                    val page = story.pages[index]
                    // Final pages have no right-side tap. Their buttons call the view model's
                    // go-to and dismiss handlers instead.
                    if (!page.finalPage) {
                        StoryPage(
                            page,
                            onLeftSideTapped = onLeftSideTapped,
                            onRightSideTapped = onRightSideTapped,
                        )
                    } else {
                        StoryFinalPage(
                            page,
                            onLeftSideTapped = onLeftSideTapped,
                            onGoToButtonTapped = viewModel::onGoToButtonTapped,
                            onDismissButtonTapped = viewModel::onDismissButtonTapped
                        )
                    }
                }
            }
        }

        // This column is drawn after the pager in the same Box, so the bar and indicator sit on
        // top of the pages, and statusBarsPadding keeps them below the status bar.
        Column(
            modifier = Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppBar(story.title, story.subtitle, uiMode, viewModel::onDismissActionTapped)
            // The indicator reads the selected page flow rather than the pager state, so it shows
            // the value the collector above writes.
            StoryPageIndicator(
                viewModel.selectedPageStateFlow.collectAsState().value,
                viewModel.pagesCount,
                uiMode,
                modifier = Modifier.padding(start = Spacing.large, end = Spacing.large)
            )
        }
    }
}

@Composable
private fun AppBar(title: String, subtitle: String, uiMode: UIMode, onCloseClicked: () -> Unit) {
    // The title, subtitle and close icon all share this colour: textPrimary in light mode and
    // coreWhite in dark mode.
    val textColor = when (uiMode) {
        UIMode.Light -> Colors.textPrimary()
        UIMode.Dark -> Colors.coreWhite()
    }
    TopNavBar {
        // weight(1f) lets the text column take the width left beside the fixed-size close button.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                title,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                style = ThemeTextStyle.Text16SemiBold()
            )
            Text(
                subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                style = ThemeTextStyle.Text14Medium()
            )
        }
        IconButton(
            onClick = onCloseClicked, modifier = Modifier.size(Dimens.size24)
        ) {
            Icon(
                painterResource(R.drawable.ic_close_24dp),
                "Close button",
                tint = textColor
            )
        }
    }
}

@Composable
fun StoryScreenSizePreset(): ScreenSizePreset {
    val configuration = LocalConfiguration.current
    val heightDp = configuration.screenHeightDp
    // Uses the screen height in dp from the current configuration: 640 gives SMALL, and 650 or
    // more gives LARGE.
    return if (heightDp >= 650) {
        ScreenSizePreset.LARGE
    } else {
        ScreenSizePreset.SMALL
    }
}

/*
 * Builds the collapsible top section of a screen: a column of arrow-button entry points followed
 * by an articles heading, drawn over an optional background bitmap inside a collapsing header.
 * MoreCollapsingContent passes one header state to both the container and its collapsing modifier,
 * and hands the click callbacks down to EntryPointsButtons. Which buttons appear depends on a
 * caller flag and on the current country variant, which also sets the height constant.
 */
package se.ixdazo.viktklubb.features.social

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.ArrowButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Title20
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderCollapsibleContent
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderSnap
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.collapsingHeaderCollapsible
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.LazyColumnHeaderState
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants

/**
 * Evaluated once from the country variant: Norway gets 238 dp and every other country 178 dp. The
 * same Norway check in EntryPointsButtons adds the five-day logging button.
 */
internal val MORE_COLLAPSING_CONTENT_HEIGHT_DP =
  if (CountryVariants.currentVariant.country == Country.NORWAY) 238 else 178

/**
 * The click callbacks default to no-ops, so an omitted one gives a button that does nothing when
 * pressed; showGetStartedChallengeButton has no default and must be passed.
 */
@Composable
internal fun MoreCollapsingContent(
  headerState: LazyColumnHeaderState,
  backgroundBitmap: ImageBitmap?,
  snap: CollapsingHeaderSnap? = null,
  showGetStartedChallengeButton: Boolean,
  onCommunityClicked: () -> Unit = {},
  onGetStartedChallengeClicked: () -> Unit = {},
  on5DaysLoggingChallengeClicked: () -> Unit = {},
  screenSizePreset: ScreenSizePreset = se.ixdazo.viktklubb.features.appupdate.ScreenSizePreset(),
  modifier: Modifier = Modifier,
) {
  // The same headerState goes to the container and to collapsingHeaderCollapsible, so both follow
  // one scroll state.
  CollapsingHeaderCollapsibleContent(
    bitmap = backgroundBitmap,
    headerState = headerState,
    snap = snap,
    modifier =
      modifier
        .navigationBarsPadding()
        .collapsingHeaderCollapsible(headerState = headerState),
  ) {
    // animateContentSize animates the height change when the flag shows or hides the get-started
    // button between compositions.
    Column(
      modifier = Modifier.animateContentSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Arguments are positional, so they must stay in EntryPointsButtons' parameter order: flag,
      // community, get-started, five-day.
      EntryPointsButtons(
        showGetStartedChallengeButton,
        onCommunityClicked,
        onGetStartedChallengeClicked,
        on5DaysLoggingChallengeClicked,
      )

      XLSpacingBox()

      Title20(
        text = stringResource(id = R.string.label_articles),
        modifier = Modifier.padding(start = Spacing.large, end = Spacing.large),
      )

      LargeSpacingBox()
    }
  }
}

@Composable
private fun EntryPointsButtons(
  showGetStartedChallengeButton: Boolean,
  onCommunityClicked: () -> Unit = {},
  onGetStartedChallengeClicked: () -> Unit = {},
  on5DaysLoggingChallengeClicked: () -> Unit = {},
) {
  // Community always comes first. Each later button draws a top divider to separate it from the
  // one above it. With the flag off outside Norway, only the community button remains.
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    ArrowButton(
      title = stringResource(R.string.label_button_community),
      icon = painterResource(R.drawable.ic_community_24dp),
      onClick = onCommunityClicked,
    )

    if (showGetStartedChallengeButton) {
      ArrowButton(
        title = stringResource(id = R.string.label_get_started_challenge_button_title),
        icon = painterResource(R.drawable.ic_challenge_24dp),
        showTopDivider = true,
        onClick = onGetStartedChallengeClicked,
      )
    }
    if (CountryVariants.currentVariant.country == Country.NORWAY) {
      ArrowButton(
        title = stringResource(id = R.string.button_title_5_days_food_logging_challenge),
        icon = painterResource(R.drawable.ic_5_day_logging_24dp),
        showTopDivider = true,
        onClick = on5DaysLoggingChallengeClicked,
      )
    }
  }
}

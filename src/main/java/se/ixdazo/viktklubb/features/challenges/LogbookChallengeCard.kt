/*
 * Renders a challenge card in Compose from a LogbookChallengeCardModel: an image header with a
 * close button and a badge, a title and description, then at most one footer section. The public
 * LogbookChallengeCard reads the model and hands each private section only the fields it needs, so
 * the sections keep no state and never see the whole model. The model's callbacks pass straight
 * through: onCardClicked serves both the card tap and the join button, and onCloseClicked serves
 * only the header's close button. Three previews each fill in the model so that a different footer
 * branch shows.
 */
package se.ixdazo.viktklubb.features.challenges

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.Title20
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.progressBarProgressDefault
import se.ixdazo.viktklubb.core.compose.theme.progressBarBackgroundSecondary
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.textSecondary

/**
 * Builds the whole card from one model; the footer is picked by priority, so a model that holds
 * both startingTimeInfo and progressInfo shows only the starting time.
 */
@Composable
fun LogbookChallengeCard(
    model: LogbookChallengeCardModel,
    modifier: Modifier = Modifier,
) {
    // The whole card is clickable through onCardClicked, so a tap anywhere outside the close
    // button and the join button runs the same callback as the join button.
    Card(
        onClick = model.onCardClicked,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        colors = CardDefaults.cardColors(
            containerColor = Colors.backgroundLightSolid(),
        ),
    ) {
        Column {
            ImageSection(
                backgroundImageResId = model.backgroundImageResId,
                badgeImageResId = model.badgeImageResId,
                onCloseClicked = model.onCloseClicked
            )
            Column(
                modifier = Modifier.padding(Spacing.large)
            ) {
                DescriptionSection(model.title, model.description)
                LargeSpacingBox()
                // Order matters: a start-time text wins over progress, and the join button shows
                // only when neither info is set and the challenge is inactive. An active model
                // with neither info leaves the footer empty below the spacing.
                when {
                    model.startingTimeInfo != null -> StartingTimeSection(model.startingTimeInfo)
                    model.progressInfo != null -> ProgressSection(model.progressInfo)
                    !model.isActive -> JoinButtonSection(model.onCardClicked)
                }
            }
        }
    }
}

/**
 * Stacks the title over the description; the title is stretched to full width while the
 * description text wraps to its own content.
 */
@Composable
private fun DescriptionSection(
    title: String,
    description: String,
) {
    Column {
        Title20(
            text = title,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            text = description,
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}

/**
 * Shows a progress bar with a completed label on the left and a remaining label on the right;
 * info.progress is passed to the indicator as a fraction, so 0.2 fills a fifth of the bar.
 */
@Composable
private fun ProgressSection(
    info: LogbookChallengeCardModel.ProgressInfo,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The height and width are set before the clip, so the rounded clip applies to the final
        // 8-size bar and rounds its ends.
        LinearProgressIndicator(
            progress = info.progress,
            modifier = Modifier
                .height(Dimens.size8)
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.progressBarCornerRadius)),
            color = Colors.progressBarProgressDefault(),
            backgroundColor = Colors.progressBarBackgroundSecondary(),
        )
        TinySpacingBox()
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = info.completedText,
                style = ThemeTextStyle.Text14SemiBold(),
            )
            // The weighted spacer takes the Row's spare width, which puts the remaining-count text
            // after a gap instead of directly after the completed text.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = info.leftText,
                style = ThemeTextStyle.Text14Medium(),
                color = Colors.textSecondary()
            )
        }
    }
}

/**
 * Right-aligns a single secondary button whose title comes from string resources; the caller
 * passes the card's click callback, so joining and opening the card do the same thing.
 */
@Composable
private fun JoinButtonSection(
    onButtonClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        SecondaryButton(
            title = stringResource(R.string.button_title_inactive_challenge_card_join_challenge),
            onClick = onButtonClicked,
        )
    }
}

/**
 * Shows a calendar icon followed by the start-date text, both centered vertically in one row.
 */
@Composable
private fun StartingTimeSection(
    info: LogbookChallengeCardModel.StartingTimeInfo,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the text beside
        // it.
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar_24dp),
            contentDescription = null,
            tint = Colors.textPrimary(),
            modifier = Modifier.size(Dimens.size24)
        )
        SmallSpacingBox()
        Text(
            text = info.startsOnText,
            style = ThemeTextStyle.Text14Medium(),
        )
    }
}

/**
 * Badge sizes in dp, reduced by the scale factor inside ChallengeBadge; they are doubles so the
 * reduced size can be fractional before conversion to dp.
 */
private const val BADGE_BAND_SCALE = 0.06
private const val BADGE_HEIGHT = 86.0
private const val BADGE_WIDTH = 76.0

/**
 * Lays out the background image with the close button and the badge on top of it by layout id; the
 * ids must match the strings used in the ConstraintSet or those children get no constraints.
 */
@Composable
private fun ImageSection(
    @DrawableRes backgroundImageResId: Int,
    @DrawableRes badgeImageResId: Int,
    onCloseClicked: () -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Only the close button and badge ids get references in the set; the image carries its id
        // but has no constraint block, so it sits at the layout origin and the overlays are placed
        // relative to the parent.
        val imageId = "image"
        val closeButtonId = "close_button"
        val badgeId = "badge"
        // The close button is pinned 8 dp in from the top and end edges of the header.
        val constraints = ConstraintSet {
            val closeButton = createRefFor(closeButtonId)
            val badge = createRefFor(badgeId)
            constrain(closeButton) {
                top.linkTo(parent.top, margin = 8.dp)
                end.linkTo(parent.end, margin = 8.dp)
            }
            // With both top and bottom linked, the badge is centered vertically in the space
            // between the close button's bottom and the header's bottom, and kept 8 dp from the
            // start edge.
            constrain(badge) {
                top.linkTo(closeButton.bottom, margin = 0.dp)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, margin = 8.dp)
            }
        }
        // Children are matched to the constraint set through their layoutId modifiers.
        ConstraintLayout(constraintSet = constraints) {
            // FillWidth scales the image to the header's width and keeps its aspect ratio, so the
            // image's proportions set the header height.
            Image(
                painter = painterResource(id = backgroundImageResId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .layoutId(imageId),
                contentScale = ContentScale.FillWidth
            )
            // Listed after the image, so it is drawn on top of it.
            CloseButton(
                modifier =
                    Modifier.layoutId(closeButtonId),
                onClicked = onCloseClicked,
            )
            ChallengeBadge(
                badgeImageResId = badgeImageResId,
                modifier = Modifier.layoutId(badgeId),
            )
        }
    }
}

/**
 * Wraps a white close icon in a 48-size icon button, which gives the icon its touch area; the
 * button size is added to whatever modifier the caller passes.
 */
@Composable
private fun CloseButton(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    IconButton(
        onClick = onClicked,
        modifier = modifier.size(Dimens.size48),
    ) {
        // The content description is the literal string "close_button" and is not taken from
        // string resources.
        Icon(
            painter = painterResource(R.drawable.ic_close_24dp),
            contentDescription = "close_button",
            tint = Colors.coreWhite()
        )
    }
}

/**
 * With the current constants the box is 76 − 76 × 0.06 = 71.44 dp wide and 86 − 86 × 0.06 = 80.84
 * dp high.
 */
@Composable
private fun ChallengeBadge(
    @DrawableRes badgeImageResId: Int,
    modifier: Modifier,
) {
    // The badge box is shrunk by the band scale factor in both dimensions
    Box(
        modifier =
            modifier
                .width((BADGE_WIDTH - BADGE_WIDTH * BADGE_BAND_SCALE).dp)
                .height((BADGE_HEIGHT - BADGE_BAND_SCALE * BADGE_HEIGHT).dp)
    ) {
        // The band image is drawn first, so it sits behind the badge, and it is scaled to the box
        // width with its aspect ratio kept.
        Image(
            painter = painterResource(R.drawable.challenge_badge_band),
            contentDescription = "challenge badge",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // A full-size inner box centers the badge over the band.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize(),
        ) {
            Column {
                Image(
                    painter = painterResource(id = badgeImageResId),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size64)
                )
                // The trailing spacer makes the centered column taller than the 64-size image, so
                // the image sits half a spacer's height above the exact center of the band.
                SmallSpacingBox()
            }
        }
    }
}

/**
 * Preview for the progress branch: progressInfo is set and startingTimeInfo is not, so the bar
 * shows at one-fifth full.
 */
@Preview
@Composable
private fun ActiveChallengeStartedCardPreview() = ShipTheme {
    LogbookChallengeCard(
        model = LogbookChallengeCardModel(
            title = "Aktiv utmaning som har startat (onboarding, pending eller completed)",
            description = "Sunt vardagspussel eller något mer kort här",
            badgeImageResId = R.drawable.challenge_badge_sample_image,
            backgroundImageResId = R.drawable.sample_background,
            progressInfo = LogbookChallengeCardModel.ProgressInfo(
                completedText = "Klara en vecka",
                leftText = "10 kvar",
                progress = 0.2f,
            ),
            isActive = true,
            onCardClicked = {},
            onCloseClicked = {},
        ),
        modifier = Modifier,
    )
}

/**
 * Preview for the start-time branch: only startingTimeInfo is set, so the calendar row replaces
 * the footer.
 */
@Preview
@Composable
private fun ActiveChallengePendingCardPreview() = ShipTheme {
    LogbookChallengeCard(
        model = LogbookChallengeCardModel(
            title = "Aktiv utmaning som ännu inte har startats (onboarding)",
            description = "Sunt vardagspussel eller något mer kort här",
            badgeImageResId = R.drawable.challenge_badge_sample_image,
            backgroundImageResId = R.drawable.sample_background,
            startingTimeInfo = LogbookChallengeCardModel.StartingTimeInfo(startsOnText = "Startar 1 jan"),
            isActive = true,
            onCardClicked = {},
            onCloseClicked = {},
        ),
        modifier = Modifier,
    )
}

/**
 * Preview for the join branch: neither info is set and isActive is false, so the join button
 * shows.
 */
@Preview
@Composable
private fun InactiveChallengeCardPreview() = ShipTheme {
    LogbookChallengeCard(
        model = LogbookChallengeCardModel(
            title = "Inaktiv utmaning (inte startad)",
            description = "Sunt vardagspussel eller något mer kort här",
            badgeImageResId = R.drawable.challenge_badge_sample_image,
            backgroundImageResId = R.drawable.sample_background,
            isActive = false,
            onCardClicked = {},
            onCloseClicked = {},
        ),
        modifier = Modifier,
    )
}

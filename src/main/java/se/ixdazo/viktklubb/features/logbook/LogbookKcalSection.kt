/*
 * Builds one Compose row that summarises calories: the eaten figure on the left, a Lottie progress
 * track in the middle with the remaining and daily figures drawn in the same box, and the burned
 * figure on the right. The caller supplies ready-made strings, two colour resources and a progress
 * fraction. The public composable passes these down to private helpers without changing them.
 * KcalTrackAnimation tints two stroke layers of the raw animation and shows the frame for the
 * given progress. Nothing here holds state of its own beyond the remembered Lottie composition and
 * dynamic properties.
 */
package se.ixdazo.viktklubb.features.logbook

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Underline
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * All texts are shown exactly as passed, with no formatting or arithmetic. kcalTrackProgress goes
 * straight to the Lottie progress, where 0f is the first frame and 1f the last.
 */
@Composable
fun LogbookKcalTrackSection(
    kcalLeftText: String,
    dailyKcalText: String,
    kcalConsumedText: String,
    kcalBurnedText: String,
    @ColorRes trackColorResId: Int,
    @ColorRes backgroundTrackColorResId: Int,
    kcalTrackProgress: Float,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(start = Spacing.large, end = Spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UnderlinedKcal(
            kcalText = kcalConsumedText,
            titleText = stringResource(R.string.label_logbook_kcal_eaten)
        )
        // This spacer and the one after the burned column share the leftover width equally because
        // both have weight 1f. The eaten column stays at the start, and the gap before the track
        // equals the gap after the burned column.
        Spacer(modifier = Modifier.weight(1f))
        KcalTrack(
            kcalLeftText = kcalLeftText,
            dailyKcalText = dailyKcalText,
            trackColorResId = trackColorResId,
            backgroundTrackColorResId = backgroundTrackColorResId,
            trackProgress = kcalTrackProgress,
        )
        LargeSpacingBox()
        UnderlinedKcal(
            kcalText = kcalBurnedText,
            titleText = stringResource(R.string.label_logbook_kcal_burned)
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun KcalTrack(
    kcalLeftText: String,
    dailyKcalText: String,
    @ColorRes trackColorResId: Int,
    @ColorRes backgroundTrackColorResId: Int,
    trackProgress: Float,
) {
    // A Box draws later children on top, so the animation is drawn over the text column. Both
    // share the Box's top-left origin.
    Box {
        Box {
            // The fixed 40dp start and 18dp top offsets place the text relative to the animation's
            // top-left corner, not to the track's drawn shape.
            Column(
                modifier = Modifier.padding(
                    start = 40.dp,
                    top = 18.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = kcalLeftText,
                    style = ThemeTextStyle.Title40(),
                )
                Underline()
                Text(
                    text = dailyKcalText,
                    style = ThemeTextStyle.Text14Medium(),
                )
            }
        }
        KcalTrackAnimation(
            trackColorResId = trackColorResId,
            backgroundTrackColorResId = backgroundTrackColorResId,
            trackProgress = trackProgress,
        )
    }
}

@Composable
private fun UnderlinedKcal(
    kcalText: String,
    titleText: String,
) {
    // The 19dp top padding makes the column taller, so Row's vertical centering pushes the text
    // slightly below the track's center line.
    Column(
        modifier = Modifier.padding(top = 19.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = kcalText,
            style = ThemeTextStyle.Title20()
        )
        Underline()
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = titleText,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

@Composable
private fun KcalTrackAnimation(
    @ColorRes trackColorResId: Int,
    @ColorRes backgroundTrackColorResId: Int,
    trackProgress: Float,
) {
    // The composition loads asynchronously and is null until ready. LottieAnimation draws nothing
    // until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.logbook_kcal_track_animation)
    )
    // Each key path must match layer, shape and stroke names inside the raw animation; a path that
    // matches nothing leaves that layer's colours unchanged. SRC_ATOP replaces the stroke colour
    // while keeping its alpha, so the shape's transparency survives the tint.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(
                colorResource(id = trackColorResId).toArgb(),
                PorterDuff.Mode.SRC_ATOP
            ),
            keyPath = *arrayOf("animated-track", "rectangle", "stroke")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(
                colorResource(id = backgroundTrackColorResId).toArgb(),
                PorterDuff.Mode.SRC_ATOP
            ),
            keyPath = *arrayOf("background-track", "rectangle", "stroke")
        ),
    )

    LottieAnimation(
        composition = composition,
        progress = { trackProgress },
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.kcal_track_height))
            .width(dimensionResource(id = R.dimen.kcal_track_width)),
        dynamicProperties = dynamicProperties,
    )
}

@Preview
@Composable
private fun KcalTrackSectionPreview() {
    // These are sample values: 1064 of 1300 remaining, 236 eaten, 120 burned and 0.45 progress.
    // The composable itself never checks that these numbers agree.
    LogbookKcalTrackSection(
        kcalLeftText = "1064",
        dailyKcalText = "of 1300 kcal",
        kcalConsumedText = "236",
        kcalBurnedText = "120",
        trackColorResId = R.color.kcal_track_progress_default,
        backgroundTrackColorResId = R.color.kcal_track_background_default,
        kcalTrackProgress = 0.45f,
    )
}

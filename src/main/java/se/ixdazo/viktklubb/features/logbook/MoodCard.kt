/*
 * Renders a mood-picker card in which each of four moods appears as a tappable Lottie smiley whose
 * colors are changed at runtime. MoodCard keeps a local selectedMood, seeded from the model and
 * reset whenever the model's value changes. Each smiley holds its own animation phase, moving from
 * initial to started to finished. A tap starts the animation and marks that mood selected at once,
 * then waits one second before passing the mood to model.onMoodSelected. MoodAnimation chooses the
 * animation file and colors for its mood and greys out smileys other than the current selection.
 */
package se.ixdazo.viktklubb.features.logbook

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import kotlinx.coroutines.delay
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Title18
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.coreBlack
import se.ixdazo.viktklubb.core.compose.theme.moodBackgroundDisabled
import se.ixdazo.viktklubb.core.compose.theme.moodBadBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.moodBadBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.moodBorderDisabled
import se.ixdazo.viktklubb.core.compose.theme.moodGoodBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.moodGoodBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.moodGreatBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.moodGreatBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.moodUnsureBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.moodUnsureBorderDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.mood.SmileyRating

/**
 * Per-smiley phases: started means the smiley is playing and the one-second wait before reporting
 * is running. The shown code never sets a phase back to initial, but a later tap moves finished
 * back to started.
 */
private const val ANIMATION_STATE_INITIAL = 0
private const val ANIMATION_STATE_STARTED = 1
private const val ANIMATION_STATE_FINISHED = 2

@Composable
fun MoodCard(
    model: MoodCardModel,
    modifier: Modifier = Modifier
) {
    // Keyed on model.selectedMood, so a new value from the model replaces the local choice, while
    // a local tap survives recompositions until the model changes.
    var selectedMood by remember(model.selectedMood) { mutableStateOf(model.selectedMood) }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        colors = CardDefaults.cardColors(containerColor = Colors.backgroundLightSolid()),
        content = {
            Column(
                modifier = Modifier.padding(Spacing.large),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header row: the weighted spacer pushes the optional dismiss button to the far
                // right, away from the title.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Title18(text = stringResource(id = R.string.label_mood_card_header))
                    }
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                    // The close button appears only on a promoted card; by the formula below it is
                    // 24 - 1.44 = 22.56dp square.
                    if (model.promoted) {
                        IconButton(
                            onClick = model.onDismissWidgetClicked,
                            // 24dp shrunk by 6%
                            modifier = Modifier.size(
                                size = (24.0 - 0.06 * 24.0).dp
                            ),
                            content = {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                                    contentDescription = ""
                                )
                            }
                        )
                    }
                }
                LargeSpacingBox()
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Fixed left-to-right order from BAD to GREAT. One weighted spacer before the
                    // first smiley and one after each smiley make five equal gaps around the four
                    // 60dp smileys.
                    listOf(
                        SmileyRating.BAD,
                        SmileyRating.UNSURE,
                        SmileyRating.GOOD,
                        SmileyRating.GREAT
                    )
                        .forEachIndexed { index, mood ->
                            if (index == 0) {
                                Spacer(
                                    modifier = Modifier.weight(1f)
                                )
                            }

                            // Not keyed, so each loop position keeps its own phase across
                            // recompositions; this holds because the list never changes order or
                            // length.
                            val animationState = remember {
                                mutableStateOf(ANIMATION_STATE_INITIAL)
                            }

                            // Keyed on the phase, so every change relaunches the effect, but only
                            // the change to started does any work. Tapping a smiley that is
                            // already playing leaves the value unchanged, so nothing is relaunched
                            // and the mood is reported only once. If the card leaves composition
                            // during the delay, the coroutine is cancelled and the mood is never
                            // reported.
                            LaunchedEffect(animationState.value) {
                                if (animationState.value == ANIMATION_STATE_STARTED) {
                                    // Set before the delay so the other smileys grey out while
                                    // this one plays.
                                    selectedMood = mood
                                    // Let the animation play before reporting the selection
                                    delay(1000)
                                    animationState.value = ANIMATION_STATE_FINISHED
                                    // Called after the phase becomes finished, so play is already
                                    // false by the time the model hears of the choice.
                                    model.onMoodSelected(mood)
                                }
                            }

                            // Example: with GOOD selected, BAD, UNSURE and GREAT are greyed and
                            // GOOD is not. With NONE selected, nothing is greyed. A smiley that is
                            // still playing is never greyed: if BAD is tapped and GOOD follows
                            // within a second, both stay colored and both are reported.
                            val greyOut = selectedMood != SmileyRating.NONE &&
                                    selectedMood != mood &&
                                    animationState.value != ANIMATION_STATE_STARTED

                            // Remembered so the same lambda instance is passed on every
                            // recomposition; it only writes the phase and leaves the launched
                            // effect to do the rest.
                            val onClicked: () -> Unit = remember {
                                { animationState.value = ANIMATION_STATE_STARTED }
                            }

                            MoodAnimation(
                                mood = mood,
                                onClicked = onClicked,
                                play = animationState.value == ANIMATION_STATE_STARTED,
                                greyOut = greyOut,
                                modifier = Modifier.size(60.dp)
                            )

                            Spacer(
                                modifier = Modifier.weight(1f)
                            )
                        }
                }
            }
        }
    )
}

/**
 * Shows one smiley: it loads the raw Lottie file for the mood and recolors the face through
 * dynamic properties. The outline, eyes and mouth take the border color, and the circle's fill
 * takes an animated fill color. A tap calls onClicked without a ripple.
 */
@Composable
fun MoodAnimation(
    mood: SmileyRating,
    onClicked: () -> Unit = {},
    play: Boolean = false,
    greyOut: Boolean = false,
    modifier: Modifier
) {
    val compositionResult = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            when (mood) {
                SmileyRating.GREAT -> R.raw.mood_great_animation
                SmileyRating.GOOD -> R.raw.mood_good_animation
                SmileyRating.UNSURE -> R.raw.mood_unsure_animation
                SmileyRating.BAD -> R.raw.mood_bad_animation
                // MoodCard's list has no NONE, so this branch is never reached from the card.
                SmileyRating.NONE -> 0
            }
        )
    )
    // The border color switches instantly when greyed out, while the fill below fades between its
    // two colors.
    val borderColor = when {
        greyOut -> Colors.moodBorderDisabled()
        else -> when (mood) {
            SmileyRating.GREAT -> Colors.moodGreatBorderDefault()
            SmileyRating.GOOD -> Colors.moodGoodBorderDefault()
            SmileyRating.UNSURE -> Colors.moodUnsureBorderDefault()
            SmileyRating.BAD -> Colors.moodBadBorderDefault()
            SmileyRating.NONE -> Colors.coreBlack()
        }
    }
    val fillColor = when (mood) {
        SmileyRating.GREAT -> Colors.moodGreatBackgroundDefault()
        SmileyRating.GOOD -> Colors.moodGoodBackgroundDefault()
        SmileyRating.UNSURE -> Colors.moodUnsureBackgroundDefault()
        SmileyRating.BAD -> Colors.moodBadBackgroundDefault()
        SmileyRating.NONE -> Colors.coreBlack()
    }
    // Animates toward the disabled background whenever greyOut turns true, and back to the mood's
    // own fill when it turns false.
    val animatedFillColor by
    animateColorAsState(if (greyOut) Colors.moodBackgroundDisabled() else fillColor)
    // Each entry matches a key path: "**" stands for any parent levels, followed by a layer name,
    // "Group 1" and a stroke or fill. SRC_ATOP replaces the color of drawn pixels while keeping
    // their alpha. Only the circle fill uses the animated color, and every stroke uses
    // borderColor.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(borderColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "**",
            "CIRCLE",
            "Group 1",
            "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(animatedFillColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "**",
            "CIRCLE",
            "Group 1",
            "Fill 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(borderColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "**",
            "R_EYE",
            "Group 1",
            "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(borderColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "**",
            "L_EYE",
            "Group 1",
            "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(borderColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "**",
            "MOUTH",
            "Group 1",
            "Stroke 1"
        )
    )
    // compositionResult.value stays null until the raw file has loaded.
    LottieAnimation(
        composition = compositionResult.value,
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            onClicked()
        },
        isPlaying = play,
        dynamicProperties = dynamicProperties
    )
}

/**
 * Preview with GREAT selected, so the other three smileys render greyed out.
 */
@Suppress("UnusedPrivateMember")
@Composable
@Preview
private fun MoodCardPreview() {
    MoodCard(
        model = MoodCardModel(
            selectedMood = SmileyRating.GREAT
        )
    )
}

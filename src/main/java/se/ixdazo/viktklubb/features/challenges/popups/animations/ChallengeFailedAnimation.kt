/*
 * Plays a one-shot Lottie animation for a failed challenge, recoloured per country. The public
 * composable loads the raw animation and gathers sixteen dynamic properties from the private
 * helpers. It then hands them to LottieAnimation. Each helper reads the current country variant,
 * picks a colour and wraps it in a SRC_ATOP colour filter bound to a key path of layer and shape
 * names. If a key path does not match names in the animation file, nothing is tinted.
 */
package se.ixdazo.viktklubb.features.challenges.popups.animations

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.challenges.popups.ChallengePopupAnimationModifier

@Composable
fun ChallengeFailedAnimationAnimation() {
    // The composition stays null until the raw resource has loaded, and the animation draws
    // nothing until then.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.challenge_failed_animation)
    )

    // Arrows 1 to 5 each get a stroke and a fill property, so the indices must match layers named
    // "arrow 1" to "arrow 5" in the animation.
    val dynamicProperties =
        rememberLottieDynamicProperties(
            TargetTintProperty(),
            TargetInnerRingTintProperty(),
            TargetOuterRingTintProperty(),
            StarTintProperty(),
            TargetLegsTintProperty(),
            ArrowStrokeTintProperty(1),
            ArrowFillTintProperty(1),
            ArrowStrokeTintProperty(2),
            ArrowFillTintProperty(2),
            ArrowStrokeTintProperty(3),
            ArrowFillTintProperty(3),
            ArrowStrokeTintProperty(4),
            ArrowFillTintProperty(4),
            ArrowStrokeTintProperty(5),
            ArrowFillTintProperty(5),
            FloorTintProperty(),
        )

    // With isPlaying true and one iteration, the animation runs once on entering composition and
    // then holds its last frame.
    LottieAnimation(
        composition = composition,
        isPlaying = true,
        iterations = 1,
        modifier = ChallengePopupAnimationModifier(),
        dynamicProperties = dynamicProperties,
    )
}

/**
 * Targets the target's "Fill 1" with one fixed white, whatever the country.
 */
@Composable
private fun TargetTintProperty(): LottieDynamicProperty<ColorFilter> {
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value =
            PorterDuffColorFilter(
                Color.White.toArgb(),
                PorterDuff.Mode.SRC_ATOP,
            ),
        "target", "Fill 1",
    )
}

/**
 * Uses the same per-country colours as the star.
 */
@Composable
private fun TargetLegsTintProperty(): LottieDynamicProperty<ColorFilter> {
    // The country comes from the global variant rather than a parameter, so every helper here
    // tints for the same country.
    val country = CountryVariants.currentVariant.country
    val color =
        when (country) {
            Country.SWEDEN -> Color(0xFFA8DFC8)
            Country.NORWAY -> Color(0xFFFDD072)
        }
    // The "**" segment matches any depth of nested groups between "legs" and "Fill 1".
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value =
            PorterDuffColorFilter(
                color.toArgb(),
                PorterDuff.Mode.SRC_ATOP,
            ),
        "legs", "**", "Fill 1",
    )
}

/**
 * Both rings, the arrow strokes and the floor share one colour per country.
 */
@Composable
private fun TargetInnerRingTintProperty(): LottieDynamicProperty<ColorFilter> {
    val country = CountryVariants.currentVariant.country
    val color =
        when (country) {
            Country.SWEDEN -> Color(0xFF026F5E)
            Country.NORWAY -> Color(0xFF545454)
        }
    // Only "Stroke 1" under "ring" inside "inner ring" is tinted, so the ring's other content
    // keeps its authored colours.
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value =
            PorterDuffColorFilter(
                color.toArgb(),
                PorterDuff.Mode.SRC_ATOP,
            ),
        "inner ring", "ring", "Stroke 1",
    )
}

/**
 * Mirrors the inner ring, but on the "outer ring" layer.
 */
@Composable
private fun TargetOuterRingTintProperty(): LottieDynamicProperty<ColorFilter> {
    val country = CountryVariants.currentVariant.country
    val color =
        when (country) {
            Country.SWEDEN -> Color(0xFF026F5E)
            Country.NORWAY -> Color(0xFF545454)
        }
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value =
            PorterDuffColorFilter(
                color.toArgb(),
                PorterDuff.Mode.SRC_ATOP,
            ),
        "outer ring", "ring", "Stroke 1",
    )
}

/**
 * Tints the star's "Fill 1" with the same per-country colours as the legs.
 */
@Composable
private fun StarTintProperty(): LottieDynamicProperty<ColorFilter> {
    val country = CountryVariants.currentVariant.country
    val color =
        when (country) {
            Country.SWEDEN -> Color(0xFFA8DFC8)
            Country.NORWAY -> Color(0xFFFDD072)
        }
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value =
            PorterDuffColorFilter(
                color.toArgb(),
                PorterDuff.Mode.SRC_ATOP,
            ),
        "star", "Fill 1",
    )
}

/**
 * Called once per arrow with index 1 to 5, so the key path's first segment differs for each call.
 */
@Composable
private fun ArrowStrokeTintProperty(index: Int): LottieDynamicProperty<ColorFilter> {
    val country = CountryVariants.currentVariant.country
    val color =
        when (country) {
            Country.SWEDEN -> Color(0xFF026F5E) // 4278349662
            Country.NORWAY -> Color(0xFF545454) // 4283716692
        }
    // SRC_ATOP draws the colour only where the shape already has pixels, keeping its alpha, so
    // outlines keep their form.
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value =
            PorterDuffColorFilter(
                color.toArgb(),
                PorterDuff.Mode.SRC_ATOP,
            ),
        "arrow $index", "Stroke", "**", "Fill 1",
    )
}

/**
 * Unlike the star and legs, this uses its own colour for Norway, while Sweden shares theirs.
 */
@Composable
private fun ArrowFillTintProperty(index: Int): LottieDynamicProperty<ColorFilter> {
    val country = CountryVariants.currentVariant.country
    val color =
        when (country) {
            Country.SWEDEN -> Color(0xFFA8DFC8) // 4289257416
            Country.NORWAY -> Color(0xFF99D699) // 4288272025
        }
    // Stroke and fill are told apart only by the "Stroke" and "Fill" group names under each arrow
    // layer.
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value =
            PorterDuffColorFilter(
                color.toArgb(),
                PorterDuff.Mode.SRC_ATOP,
            ),
        "arrow $index", "Fill", "**", "Fill 1",
    )
}

/**
 * Tints the floor layer's "Fill 1" with the colour shared by the rings and arrow strokes.
 */
@Composable
private fun FloorTintProperty(): LottieDynamicProperty<ColorFilter> {
    val country = CountryVariants.currentVariant.country
    val color =
        when (country) {
            Country.SWEDEN -> Color(0xFF026F5E) // 4278349662
            Country.NORWAY -> Color(0xFF545454) // 4283716692
        }
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value =
            PorterDuffColorFilter(
                color.toArgb(),
                PorterDuff.Mode.SRC_ATOP,
            ),
        "floor", "Fill 1",
    )
}

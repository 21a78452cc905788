/*
 * Plays a Lottie star-badge animation once and recolors six of its layers to match the current
 * country variant. StarBadgeAnimation loads the raw composition, gathers six dynamic color-filter
 * properties and hands them to LottieAnimation. Each property builder pairs a key path into the
 * animation's layer tree with a color from a matching color function. Most of those color
 * functions switch on CountryVariants.currentVariant.country.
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
fun StarBadgeAnimation() {
    // The delegated composition stays null until the raw resource has been parsed, and
    // LottieAnimation draws nothing until it arrives.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.challenge_completed_star_animation),
    )

    // Only layers whose names match these key paths are tinted, so renaming a layer or shape in
    // the raw animation file leaves that part in its original color.
    val dynamicProperties = rememberLottieDynamicProperties(
        StarStrokeTintProperty(),
        StarFillTintProperty(),
        InnerBackgroundFillTintProperty(),
        InnerBackgroundStrokeTintProperty(),
        OuterBackgroundFillTintProperty(),
        OuterBackgroundStrokeTintProperty()
    )

    // With isPlaying true and a single iteration, the badge plays through once and then stops.
    LottieAnimation(
        composition = composition,
        isPlaying = true,
        iterations = 1,
        modifier = ChallengePopupAnimationModifier(),
        dynamicProperties = dynamicProperties
    )
}

@Composable
private fun StarStrokeTintProperty(): LottieDynamicProperty<ColorFilter> {
    // SRC_ATOP paints the solid color only where the layer already has pixels, so the stroke keeps
    // its shape and alpha but takes on the new color.
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StarStrokeColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        "star", "Stroke 1",
    )
}

@Composable
private fun StarFillTintProperty(): LottieDynamicProperty<ColorFilter> {
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StarFillColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        "star", "Fill 1",
    )
}

@Composable
private fun InnerBackgroundFillTintProperty(): LottieDynamicProperty<ColorFilter> {
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(InnerBackgroundFillColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("inner-background", "Fill 1"),
    )
}

@Composable
private fun InnerBackgroundStrokeTintProperty(): LottieDynamicProperty<ColorFilter> {
    // The inner stroke lives under its own "inner-stroke" layer, unlike the outer stroke, which
    // shares a layer with its fill.
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(InnerBackgroundStrokeColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("inner-stroke", "Stroke 1"),
    )
}

@Composable
private fun OuterBackgroundFillTintProperty(): LottieDynamicProperty<ColorFilter> {
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(OuterBackgroundFillColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("outer-background", "Fill 1"),
    )
}

@Composable
private fun OuterBackgroundStrokeTintProperty(): LottieDynamicProperty<ColorFilter> {
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(OuterBackgroundStrokeColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("outer-background", "Stroke 1")
    )
}

@Composable
private fun StarStrokeColor(): Color = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> Color(0xFF026F5E)
    Country.NORWAY -> Color(0xFFFFFFFF)
}

@Composable
private fun StarFillColor(): Color = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> Color(0xFFA8DFC8)
    Country.NORWAY -> Color(0xFFFFFFFF)
}

@Composable
private fun InnerBackgroundFillColor(): Color = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> Color(0xFFC7E6D7)
    Country.NORWAY -> Color(0xFFFFBB00)
}

@Composable
private fun InnerBackgroundStrokeColor(): Color = Color(0xFFFFFFFF)

@Composable
private fun OuterBackgroundFillColor(): Color = when (CountryVariants.currentVariant.country) {
    // Sweden reuses the star fill color here, so in that variant the star and the outer ring share
    // one tint.
    Country.SWEDEN -> Color(0xFFA8DFC8)
    Country.NORWAY -> Color(0xFFFEDD9A)
}

/**
 * White in every variant, like the inner stroke.
 */
@Composable
private fun OuterBackgroundStrokeColor(): Color = Color(0xFFFFFFFF)

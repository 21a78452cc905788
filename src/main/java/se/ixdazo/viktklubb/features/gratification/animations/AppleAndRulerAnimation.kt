/*
 * Plays a looping Lottie illustration of an apple and a ruler, recoloured at runtime. Its strokes
 * follow the theme's large illustration colour, and its ruler and leaf accents follow the current
 * country variant. The main composable loads the raw animation resource, gathers one colour-filter
 * property per layer path and passes them to LottieAnimation along with a fixed size. Each private
 * helper builds one such property or picks one accent colour, and all of them are composable
 * because they call remember-based Lottie APIs and theme colours.
 */
package se.ixdazo.viktklubb.features.gratification.animations

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants

/**
 * animation.value stays null until the raw resource has been parsed, so nothing is drawn until
 * loading finishes.
 */
@Composable
fun AppleAndRulerGratificationAnimation() {
    val assetSpec = LottieCompositionSpec.RawRes(R.raw.apple_and_ruler_gratification_animation)
    val animation = rememberLottieComposition(assetSpec)
    // Each entry pairs a layer key path with a SRC_ATOP filter, which keeps the shape and alpha of
    // the matched content but replaces its colour. The top, bottom and stalk strokes of the apple
    // each need their own entry because each sits under a separate path.
    val dynamicProperties = rememberLottieDynamicProperties(
        RulerAccentTintProperty(),
        RulerOutlineTintProperty(),
        LeafAccentTintProperty(),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(
                Colors.illustrationLargeContents().toArgb(),
                PorterDuff.Mode.SRC_ATOP
            ),
            keyPath = arrayOf("apple", "top", "Stroke 1")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(
                Colors.illustrationLargeContents().toArgb(),
                PorterDuff.Mode.SRC_ATOP
            ),
            keyPath = arrayOf("apple", "bottom", "Stroke 1")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(
                Colors.illustrationLargeContents().toArgb(),
                PorterDuff.Mode.SRC_ATOP
            ),
            keyPath = arrayOf("apple", "stalk", "Stroke 1")
        ),
    )
    // Both sides are scaled to 94% of the base size: height is 140 - 8.4 = 131.6 dp and width is
    // 240 - 14.4 = 225.6 dp.
    LottieAnimation(
        animation.value,
        iterations = LottieConstants.IterateForever,
        dynamicProperties = dynamicProperties,
        modifier = Modifier
            .height((140 - 140 * 0.06).dp)
            .width((240 - 0.06 * 240).dp)
    )
}

/**
 * The "**" segment matches nested layers at any depth under "ruler outline", so every "Stroke 1"
 * inside it gets the theme tint.
 */
@Composable
private fun RulerOutlineTintProperty(): LottieDynamicProperty<ColorFilter> = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(
        Colors.illustrationLargeContents().toArgb(),
        PorterDuff.Mode.SRC_ATOP
    ),
    keyPath = arrayOf("ruler outline", "**", "Stroke 1")
)

/**
 * Targets only the accent fill of the ruler, using the country-dependent colour instead of the
 * theme colour.
 */
@Composable
private fun RulerAccentTintProperty(): LottieDynamicProperty<ColorFilter> = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(
        RulerAccentColor().toArgb(),
        PorterDuff.Mode.SRC_ATOP
    ),
    keyPath = arrayOf("ruler accent", "Fill 1")
)

/**
 * Tints only the leaf's accent fill, with a colour that depends on the country variant.
 */
@Composable
private fun LeafAccentTintProperty(): LottieDynamicProperty<ColorFilter> = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(
        LeafAccentColor().toArgb(),
        PorterDuff.Mode.SRC_ATOP
    ),
    keyPath = arrayOf("leaf", "accent", "Fill 1")
)

/**
 * This when has no else branch, so adding a Country constant means choosing colours both here and
 * in LeafAccentColor. Sweden uses the same colour for both accents, while Norway uses two
 * different ones.
 */
@Composable
private fun RulerAccentColor() = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> Color(0XFFA8DFC8)
    Country.NORWAY -> Color(0XFFFDD072)
}

@Composable
private fun LeafAccentColor() = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> Color(0XFFA8DFC8)
    Country.NORWAY -> Color(0XFF99D699)
}

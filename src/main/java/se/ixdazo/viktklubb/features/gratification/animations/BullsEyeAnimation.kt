/*
 * Plays a bulls-eye Lottie animation from a raw resource and recolours parts of it at draw time.
 * Four colour-filter properties, each bound to a key path in the composition, are bundled together
 * and passed to LottieAnimation. Strokes take the theme contents colour, while the arrow accent
 * and the star take a colour chosen per country.
 */
package se.ixdazo.viktklubb.features.gratification.animations

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeBackground
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants

@Composable
fun BullsEyeGratificationAnimation() {
    // The delegated composition stays null until the resource is parsed, and LottieAnimation draws
    // nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.bulls_eye_gratification_animation
        )
    )

    // SRC_ATOP paints the filter colour only where the shape already has pixels, so matched
    // content keeps its form and transparency but not its stored colour; the ** segment matches
    // any depth of nested layers.
    val arrowOutlineColorFilter = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        // keyPath = arrow.outline.**.Stroke 1
        keyPath = arrayOf("arrow", "outline", "**", "Stroke 1")
    )

    val arrowAccentColorFilter = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            ArrowAccentColor().toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        // keyPath = arrow.accent.**.Fill 1
        keyPath = arrayOf("arrow", "accent", "**", "Fill 1")
    )

    val starColorFilter = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StarColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        // keyPath = star.star.Fill 1
        keyPath = arrayOf("star", "star", "Fill 1")
    )

    val targetColorFilter = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        // keyPath = target.target.**.Stroke 1
        keyPath = arrayOf("target", "target", "**", "Stroke 1")
    )

    val properties = rememberLottieDynamicProperties(
        arrowOutlineColorFilter,
        arrowAccentColorFilter,
        starColorFilter,
        targetColorFilter,
    )

    // 140 - 8.4 gives a height of 131.6 dp and 240 - 14.4 gives a width of 225.6 dp, which keeps
    // the 140 to 240 ratio.
    LottieAnimation(
        composition = composition,
        isPlaying = true,
        dynamicProperties = properties,
        // 140 x 240 dp, shrunk by 6%
        modifier = Modifier
            .height((140 - 140 * 0.06).dp)
            .width((240 - 0.06 * 240).dp),
    )
}

@Composable
private fun ArrowAccentColor(): Color {
    // The when has no else, so a new Country value stops compilation until it gets a branch here;
    // Sweden reuses the theme background colour and Norway uses a fixed ARGB value.
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Colors.illustrationLargeBackground()
        Country.NORWAY -> Color(0xFF99D699)
    }
}

@Composable
private fun StarColor(): Color {
    // In Sweden this matches ArrowAccentColor, because both return the theme background colour.
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Colors.illustrationLargeBackground()
        Country.NORWAY -> Color(0xFFFFBB00)
    }
}

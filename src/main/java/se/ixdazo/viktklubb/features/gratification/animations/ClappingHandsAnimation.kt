/*
 * Plays a clapping-hands Lottie animation with seventeen colour-filter overrides: nine on the hand
 * outlines and accents and eight on numbered stars. Outline strokes take the theme contents
 * colour, hand fills come from HandAccentColor, and StarColor picks each star's colour from its
 * index and the current country. StarTintProperty builds the per-star properties by deriving key
 * paths from the index. All overrides are bundled into one set and passed to LottieAnimation.
 */
package se.ixdazo.viktklubb.features.gratification.animations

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
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeBackground
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.popups.GratificationAnimationModifier

@Composable
fun ClappingHandsGratificationAnimation() {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.clapping_hands_gratification_animation
        )
    )

    // Key path segments must match the layer and content names in the animation file exactly,
    // spaces included, or the filter tints nothing.
    val rightHandStrokeColorFilter1 = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("right hand", "hand", "outline 1", "Stroke 1")
    )

    // Fill and stroke of the same outline 1 group need separate properties because Fill 1 and
    // Stroke 1 are distinct contents that get different colours.
    val rightHandFillColorFilter1 = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            HandAccentColor().toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("right hand", "hand", "outline 1", "Fill 1")
    )

    val rightHandStrokeColorFilter2 = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("right hand", "hand", "outline 2", "Stroke 1")
    )

    val rightHandFillColorFilter3 = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            HandAccentColor().toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("right hand", "hand", "accent 1", "Fill 1")
    )

    val rightHandStrokeColorFilter4 = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("right hand", "hand", "accent 2", "Stroke 1")
    )

    val rightHandFillColorFilter4 = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            HandAccentColor().toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("right hand", "hand", "accent 2", "Fill 1")
    )

    // The left hand gets stroke overrides on three outlines but no fill overrides, so any
    // left-hand fills keep the colours stored in the file.
    val leftHandStrokeColorFilter1 = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("left hand", "hand", "outline 1", "Stroke 1")
    )

    val leftHandStrokeColorFilter2 = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("left hand", "hand", "outline 2", "Stroke 1")
    )

    val leftHandStrokeColorFilter3 = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("left hand", "hand", "outline 3", "Stroke 1")
    )

    // Each StarTintProperty call remembers state, so these eight calls must stay unconditional and
    // in the same order on every recomposition, because Compose matches remembered values by call
    // position.
    val starColorFilter1 = StarTintProperty(1, StarColor(1))

    val starColorFilter2 = StarTintProperty(2, StarColor(2))

    val starColorFilter3 = StarTintProperty(3, StarColor(3))

    val starColorFilter4 = StarTintProperty(4, StarColor(4))

    val starColorFilter5 = StarTintProperty(5, StarColor(5))

    val starColorFilter6 = StarTintProperty(6, StarColor(6))

    val starColorFilter7 = StarTintProperty(7, StarColor(7))

    val starColorFilter8 = StarTintProperty(8, StarColor(8))

    // Only the properties listed here reach the animation; a property built above but left out of
    // this list has no effect.
    val properties = rememberLottieDynamicProperties(
        rightHandStrokeColorFilter1,
        rightHandFillColorFilter1,
        rightHandStrokeColorFilter2,
        rightHandFillColorFilter3,
        rightHandStrokeColorFilter4,
        rightHandFillColorFilter4,
        leftHandStrokeColorFilter1,
        leftHandStrokeColorFilter2,
        leftHandStrokeColorFilter3,
        starColorFilter1,
        starColorFilter2,
        starColorFilter3,
        starColorFilter4,
        starColorFilter5,
        starColorFilter6,
        starColorFilter7,
        starColorFilter8
    )

    // Sizing comes from the shared GratificationAnimationModifier rather than from fixed dp
    // values, as the bulls-eye animation uses.
    LottieAnimation(
        composition = composition,
        isPlaying = true,
        dynamicProperties = properties,
        modifier = GratificationAnimationModifier(),
    )
}

@Composable
private fun StarTintProperty(index: Int, color: Color): LottieDynamicProperty<ColorFilter> {
    // The index fills both of the first two segments, so index 3 gives the key path star 3, star
    // 3, Fill 1.
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_ATOP),
        // keyPath = star *.star *.Fill 1
        keyPath = arrayOf("star $index", "star $index", "Fill 1")
    )
}

/**
 * An index outside 1 to 8 falls to the else branch of the chosen country, so every index gets a
 * colour and none throws.
 */
@Composable
private fun StarColor(index: Int): Color {
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> {
            when (index) {
                // In Sweden stars 2, 5 and 8 use the theme contents colour, and the other stars
                // use the background colour.
                2, 5, 8 -> Colors.illustrationLargeContents()
                else -> Colors.illustrationLargeBackground()
            }
        }
        Country.NORWAY -> {
            when (index) {
                // In Norway stars 2, 5 and 8 end up with the same fixed colour, star 4 with
                // another, and stars 1, 3, 6 and 7 with the else colour.
                2, 8 -> Color(0xFF77C977)
                4 -> Color(0xFFFDD072)
                5 -> Color(0xFF77C977)
                else -> Color(0xFFFFBB00)
            }
        }
    }
}

@Composable
private fun HandAccentColor(): Color {
    // Unlike StarColor, this returns fixed ARGB values for both countries rather than theme
    // colours, so the hand accent does not change with the theme.
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> {
            Color(0xFFA8DFC8)
        }
        Country.NORWAY -> {
            Color(0xFFFDD072)
        }
    }
}

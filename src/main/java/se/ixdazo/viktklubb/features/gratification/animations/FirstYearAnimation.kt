/*
 * Plays the one-year gratification Lottie animation from a raw resource and recolors its layers at
 * runtime to follow the app theme and the current country variant. FirstYearGratificationAnimation
 * builds one list of color-filter properties, mostly from three helpers that each target a
 * numbered layer name. Each property pairs a key path of layer and content names with a PorterDuff
 * SRC_ATOP filter, which paints the shape's drawn pixels in one color while keeping their alpha.
 */
package se.ixdazo.viktklubb.features.gratification.animations

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.popups.GratificationAnimationModifier

@Composable
fun FirstYearGratificationAnimation() {
    // The composition loads asynchronously, so composition.value is null until it is ready and
    // nothing is drawn before then.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.one_year_gratification_animation))
    // Each entry is a remembered Compose call, so the calls must stay the same and in the same
    // order on every recomposition. A key path that names no layer in the file has no effect.
    val dynamicProperties = rememberLottieDynamicProperties(
        starColorTintProperty(1),
        starColorTintProperty(2),
        starColorTintProperty(3),

        leftLeafTintProperty(1),
        leftLeafTintProperty(2),
        leftLeafTintProperty(3),
        leftLeafTintProperty(4),
        leftLeafTintProperty(5),
        leftLeafTintProperty(6),
        leftLeafTintProperty(7),

        rightLeafTintProperty(1),
        rightLeafTintProperty(2),
        rightLeafTintProperty(3),
        rightLeafTintProperty(4),
        rightLeafTintProperty(5),
        rightLeafTintProperty(6),
        rightLeafTintProperty(7),

        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "right stalk", "Stroke 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "left stalk", "Stroke 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "badge outline", "Stroke 1",
        ),

        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "text", "Stroke 1",
        ),

        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(BadgeColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "badge background", "Fill 1",
        ),
    )
    // isPlaying is fixed to true, so playback starts once the composition is available. The
    // iteration count is left at the library default.
    LottieAnimation(
        composition = composition.value,
        modifier = GratificationAnimationModifier(),
        isPlaying = true,
        dynamicProperties = dynamicProperties,
    )
}

/**
 * Index 2 builds the key path "star 2" / "Fill 1", tinted with the theme's coreWhite.
 */
@Composable
private fun starColorTintProperty(index: Int) = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(Colors.coreWhite().toArgb(), PorterDuff.Mode.SRC_ATOP),
    "star $index", "Fill 1",
)

/**
 * Index 5 targets the "Stroke 1" content of layer "leaf 5".
 */
@Composable
private fun leftLeafTintProperty(index: Int) = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
    "leaf $index", "Stroke 1",
)

/**
 * Right leaves match layer names "right N", not "leaf N", so indices 1 to 7 here never collide
 * with the left-leaf paths.
 */
@Composable
private fun rightLeafTintProperty(index: Int) = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
    "right $index", "Stroke 1",
)

/**
 * This when is used as an expression with no else branch, so every Country value needs a color
 * here before the code compiles.
 */
@Composable
private fun BadgeColor() = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> Color(0xFFA8DFC8)
    Country.NORWAY -> Color(0xFFFDD072)
}

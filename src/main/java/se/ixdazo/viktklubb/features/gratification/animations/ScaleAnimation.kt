/*
 * Plays the scale celebration Lottie animation in an endless loop with the shared gratification
 * modifier, and recolours its parts at runtime. The pointer, marks and body outline strokes take
 * the theme's contents colour, the screen fill takes core white, and the body accent takes a
 * country-specific colour from AccentColor.
 */
package se.ixdazo.viktklubb.features.gratification.animations

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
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

/**
 * Unlike the rocket animation, this takes no modifier parameter, so callers cannot change its size
 * or placement.
 */
@Composable
fun ScaleGratificationAnimation() {
    // composition is null until the raw resource is parsed, and nothing is drawn before that.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.scale_gratification_animation)
    )

    LottieAnimation(
        composition,
        modifier = GratificationAnimationModifier(),
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
        dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(
                    Colors.illustrationLargeContents().toArgb(),
                    PorterDuff.Mode.SRC_ATOP
                ),
                "pointer", "Stroke 1"
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(
                    Colors.illustrationLargeContents().toArgb(),
                    PorterDuff.Mode.SRC_ATOP
                ),
                "marks", "**", "Stroke 1"
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(
                    Colors.coreWhite().toArgb(),
                    PorterDuff.Mode.SRC_ATOP
                ),
                "screen", "Fill 1"
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(
                    AccentColor().toArgb(),
                    PorterDuff.Mode.SRC_ATOP
                ),
                "body", "accent", "Fill 1"
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(
                    Colors.illustrationLargeContents().toArgb(),
                    PorterDuff.Mode.SRC_ATOP
                ),
                "body", "outline", "Stroke 1"
            ),
        )
    )
}

/**
 * The when lists both Country values with no else, so adding a country breaks the build until it
 * gets a colour here.
 */
@Composable
private fun AccentColor(): Color {
    val country = CountryVariants.currentVariant.country
    return when (country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFFFDD072)
    }
}

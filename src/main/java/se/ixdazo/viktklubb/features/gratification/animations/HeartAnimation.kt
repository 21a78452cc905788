/*
 * Plays the heart gratification Lottie animation and recolors three of its parts to suit the
 * current country variant. HeartGratificationAnimation gathers the outline, check and inside tint
 * properties and passes them to LottieAnimation with the caller's modifier. OutlineColor feeds
 * both the outline and check strokes, and InsideColor feeds the inside fill. Both colors are
 * chosen by switching on the country variant.
 */
package se.ixdazo.viktklubb.features.gratification.animations

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.popups.GratificationAnimationModifier

/**
 * The modifier defaults to GratificationAnimationModifier(), the same modifier the first-year
 * animation always uses.
 */
@Composable
fun HeartGratificationAnimation(
    modifier: Modifier = GratificationAnimationModifier(),
) {
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.gratification_heart_animation))
    val dynamicProperties = rememberLottieDynamicProperties(
        OutlineTintProperty(),
        CheckTintProperty(),
        InsideTintProperty(),
    )
    // A null composition.value while the resource is still loading means nothing is drawn yet.
    LottieAnimation(
        composition = composition.value,
        modifier = modifier,
        isPlaying = true,
        dynamicProperties = dynamicProperties,
    )
}

@Composable
private fun OutlineTintProperty() =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(OutlineColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        "outline", "Stroke 1",
    )

/**
 * This key path has three levels: layer "check", group "Shape 1", then "Stroke 1". Lottie matches
 * the levels in order, so removing the middle name would stop it from naming that stroke.
 */
@Composable
private fun CheckTintProperty() =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(OutlineColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        "check", "Shape 1", "Stroke 1",
    )

@Composable
private fun InsideTintProperty() =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(InsideColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        "inside", "Fill 1",
    )

@Composable
private fun InsideColor() =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFFFDD072)
    }

/**
 * Like InsideColor, this when has no else branch, so each Country value needs its own branch for
 * the file to compile.
 */
@Composable
private fun OutlineColor() =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFF026F5E)
        Country.NORWAY -> Color(0xFF373737)
    }

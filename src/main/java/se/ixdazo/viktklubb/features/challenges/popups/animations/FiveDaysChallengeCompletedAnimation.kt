/*
 * Plays a Lottie animation from a raw resource and recolors five of its layer groups at runtime.
 * Each private helper picks a colour, builds a colour filter aimed at one key path, and remembers
 * it across recompositions. The crown stroke helper always uses white; the other four choose their
 * colour from the current country variant. The main composable gathers all five filters into one
 * dynamic property set for LottieAnimation. Because the country `when` expressions have no else
 * branch, they must cover every Country value.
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
fun FiveDaysChallengeCompletedAnimation() {
    // The composition is null until the raw resource has loaded, and LottieAnimation draws nothing
    // until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.five_days_challenge_animation)
    )
    // Each of the five properties targets a different key path, so no two filters compete for the
    // same layer.
    LottieAnimation(composition, modifier = ChallengePopupAnimationModifier(),
        dynamicProperties = rememberLottieDynamicProperties(
            RingsStrokeTintProperty(),
            RingsBackgroundTintProperty(),
            CrownStrokeTintProperty(),
            CrownBackgroundTintProperty(),
            LabelTintProperty(),
        ))
}

@Composable
private fun RingsBackgroundTintProperty(): LottieDynamicProperty<ColorFilter> {
    // When used as a value, this `when` must be exhaustive, so adding a country means adding a
    // colour here.
    val color = when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xffe4f3ec)
        Country.NORWAY -> Color(0xffffbb00)
    }
    // SRC_ATOP keeps the layer's own alpha and replaces only its colour, so shapes and
    // transparency stay as authored.
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            color.toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("rings", "**", "Fill 1")
    )
}

@Composable
private fun RingsStrokeTintProperty(): LottieDynamicProperty<ColorFilter> {
    val color = when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xff0eaf85)
        Country.NORWAY -> Color(0xffffffff)
    }
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            color.toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("rings", "**", "Stroke 1")
    )
}

@Composable
private fun CrownStrokeTintProperty(): LottieDynamicProperty<ColorFilter> {
    val color = Color(0xffffffff)
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            color.toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("crown", "Stroke 1")
    )
}

@Composable
private fun CrownBackgroundTintProperty(): LottieDynamicProperty<ColorFilter> {
    val color = when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xffc7e6d7)
        Country.NORWAY -> Color(0xfffedd9a)
    }
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            color.toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("crown", "Fill 1")
    )
}

@Composable
private fun LabelTintProperty(): LottieDynamicProperty<ColorFilter> {
    val color = when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xff026f5e)
        Country.NORWAY -> Color(0xffffffff)
    }
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            color.toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("label", "Fill 1")
    )
}

/*
 * Plays the thumb-up Lottie animation from a raw resource and recolors some of its layers at
 * runtime. The hand fill takes the large-illustration theme color, while the sleeve and three
 * stars take a color chosen by the current country variant. Each color is applied as a SRC_ATOP
 * color filter on the layers matched by its key path. All five dynamic properties are bundled
 * together and passed, with the loaded composition and the shared gratification modifier, to
 * LottieAnimation.
 */
package se.ixdazo.viktklubb.features.gratification.animations

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.compose.runtime.Composable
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
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.popups.GratificationAnimationModifier

@Composable
fun ThumbUpGratificationAnimation() {
    // The composition loads asynchronously, so its value is null until the raw resource has been
    // parsed.
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.thumb_up_gratification_animation)
    )

    // The "**" wildcard matches any depth of nesting, so every "Fill 1" under "hand outline" is
    // tinted; SRC_ATOP keeps each shape's alpha and replaces its color.
    val handFill = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            Colors.illustrationLargeContents().toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("hand", "hand outline", "**", "Fill 1")
    )

    // This path has no wildcard, so only the "Fill 1" directly under "sleeve" is tinted.
    val sleeveFill = rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            SleeveAccentColor().toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        keyPath = arrayOf("hand", "sleeve", "Fill 1")
    )

    val dynamicProperties = rememberLottieDynamicProperties(
        handFill,
        sleeveFill,
        StarTintProperty(1),
        StarTintProperty(2),
        StarTintProperty(3)
    )

    LottieAnimation(
        composition = composition.value,
        dynamicProperties = dynamicProperties,
        modifier = GratificationAnimationModifier()
    )
}

/**
 * The index fills both the layer and group names, so index 2 targets "star 2" / "star 2" / "Fill
 * 1".
 */
@Composable
private fun StarTintProperty(index: Int): LottieDynamicProperty<ColorFilter> = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(
        StarColor().toArgb(),
        PorterDuff.Mode.SRC_ATOP
    ),
    keyPath = arrayOf(
        "star $index",
        "star $index",
        "Fill 1"
    )
)

@Composable
private fun StarColor(): Color {
    val country = CountryVariants.currentVariant.country

    // This when expression has no else branch, so it must cover every Country value to compile.
    return when (country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFFFDD072)
    }
}

/**
 * The sleeve reuses the star color, so the two always change together.
 */
@Composable
private fun SleeveAccentColor(): Color {
    return StarColor()
}

/*
 * Plays the rocket celebration Lottie animation in an endless loop and recolours its layers at
 * runtime to follow the theme and the current country variant. RocketGratificationAnimation
 * gathers all dynamic properties in one list. Each helper wraps rememberLottieDynamicProperty with
 * a SRC_ATOP colour filter for one key path, and the colour functions pick values by Country. All
 * helpers are composable, so they can only be called during composition.
 */
package se.ixdazo.viktklubb.features.gratification.animations

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeBackground
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.popups.GratificationAnimationModifier

@Composable
fun RocketGratificationAnimation(
    modifier: Modifier = GratificationAnimationModifier(),
) {
    // composition stays null until the raw resource has been parsed, and LottieAnimation draws
    // nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.rocket_gratification_animation)
    )

    LottieAnimation(
        composition,
        modifier = modifier,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
        dynamicProperties = rememberLottieDynamicProperties(
            RocketTintProperty("rocket outline"),
            RocketTintProperty("window outline"),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(
                    RocketAccentColor().toArgb(),
                    PorterDuff.Mode.SRC_ATOP
                ),
                keyPath = arrayOf("rocket", "rocket", "colored rocket shapes", "**", "Fill 1")
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(RocketWindowAccentColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
                "rocket", "rocket", "window accent", "Fill 1"
            ),
            *Array(3) { index -> RocketFumesTintProperty(index + 1) },
            *Array(8) { index -> RocketStarTintProperty(index + 1, RocketStarColor(index + 1)) }
        )
    )
}

@Composable
fun RocketTintProperty(groupName: String): LottieDynamicProperty<ColorFilter> {
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            Colors.illustrationLargeContents().toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        "rocket", "rocket", groupName, "Fill 1"
    )
}

/**
 * For example, idx 2 gives the path "fumes 2", "fumes 2", "Fill 1", with the theme's
 * large-illustration background colour.
 */
@Composable
fun RocketFumesTintProperty(idx: Int): LottieDynamicProperty<ColorFilter> {
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            Colors.illustrationLargeBackground().toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        "fumes $idx", "fumes $idx", "Fill 1"
    )
}

/**
 * The caller supplies the colour, so each star can differ.
 */
@Composable
fun RocketStarTintProperty(idx: Int, color: Color): LottieDynamicProperty<ColorFilter> {
    return rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(
            color.toArgb(),
            PorterDuff.Mode.SRC_ATOP
        ),
        "star $idx", "star $idx", "Fill 1"
    )
}

/**
 * Stars 2, 5 and 8 get one colour and stars 1, 3, 4, 6 and 7 get the other. The when has no else,
 * so a new Country value will not compile until it has a branch here.
 */
@Composable
fun RocketStarColor(index: Int): Color {
    val country = CountryVariants.currentVariant.country
    return when (country) {
        Country.SWEDEN -> {
            when (index) {
                2, 5, 8 -> Colors.illustrationLargeContents()
                else -> Colors.illustrationLargeBackground()
            }
        }
        Country.NORWAY -> {
            when (index) {
                2, 5, 8 -> Color(0xFF77C977)
                else -> Color(0xFFFFBB00)
            }
        }
    }
}

@Composable
fun RocketAccentColor(): Color {
    val country = CountryVariants.currentVariant.country
    return when (country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFFFDD072)
    }
}

/**
 * Under SWEDEN this matches RocketAccentColor, so the window accent matches the body. Only under
 * NORWAY does it differ.
 */
@Composable
fun RocketWindowAccentColor(): Color {
    val country = CountryVariants.currentVariant.country
    return when (country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFF99D699)
    }
}

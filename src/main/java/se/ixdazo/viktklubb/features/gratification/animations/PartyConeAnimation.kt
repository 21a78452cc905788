/*
 * Plays a party-cone Lottie animation once from a raw resource and recolors its layers at runtime
 * to fit the theme and the current country variant. The entry composable builds one color-filter
 * dynamic property per targeted layer path, mostly through three helpers that fill numbered layer
 * names into a key path, and passes the whole set to LottieAnimation. Outlines and strokes take
 * the theme's large-illustration contents color, while accent fills come from the two country
 * lookups at the end.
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
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeBackground
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.popups.GratificationAnimationModifier

/**
 * Dynamic properties are remembered by call position, so all eighteen property calls below must
 * run unconditionally and in this order on every recomposition.
 */
@Composable
fun PartyConeGratificationAnimation() {
    // The result's value stays null until the resource is parsed, and nothing is drawn for a null
    // composition.
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.party_gratification_animation))

    // SRC_ATOP paints the solid color only over pixels the layer already covers, so shape and
    // alpha are kept; "**" in a path matches any depth of nested layers.
    val dynamicProperties = rememberLottieDynamicProperties(
        // animationBallOutlineTint
        animationBallOutlineTintProperty(1),
        animationBallOutlineTintProperty(2),
        animationBallOutlineTintProperty(3),
        animationBallOutlineTintProperty(4),

        // animationBallAccentTint
        animationBallAccentTintProperty(1),
        animationBallAccentTintProperty(2),
        animationBallAccentTintProperty(3),
        animationBallAccentTintProperty(4),

        // animationConfettiOutlineTint
        animationConfettiOutlineTintProperty(1),
        animationConfettiOutlineTintProperty(2),
        animationConfettiOutlineTintProperty(3),
        animationConfettiOutlineTintProperty(4),
        animationConfettiOutlineTintProperty(5),
        animationConfettiOutlineTintProperty(6),
        animationConfettiOutlineTintProperty(7),
        animationConfettiOutlineTintProperty(8),

        // animationConeOutlineTint
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "tube", "outline", "**", "Stroke 1"
        ),

        // animationConeAccentTint
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(getConeAccentColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "tube", "accent", "**", "Fill 1"
        )
    )

    // iterations = 1 plays the animation a single time instead of looping.
    LottieAnimation(
        composition = composition.value,
        modifier = GratificationAnimationModifier(),
        iterations = 1,
        dynamicProperties = dynamicProperties
    )
}

@Composable
private fun animationBallOutlineTintProperty(ballNumber: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        "ball $ballNumber", "outline", "Stroke 1"
    )

@Composable
private fun animationBallAccentTintProperty(ballNumber: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(getBallColor(ballNumber).toArgb(), PorterDuff.Mode.SRC_ATOP),
        "ball $ballNumber", "accent", "Fill 1"
    )

/**
 * Unlike the ball paths, there is no "outline" level here, and pieces 1, 3, 5 and 8 target a fill
 * while the rest target a stroke: piece 3 resolves to "confetti 3", "Fill 1", and piece 2 resolves
 * to "confetti 2", "Stroke 1".
 */
@Composable
private fun animationConfettiOutlineTintProperty(confettiNumber: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        "confetti $confettiNumber", if (confettiNumber in listOf(1, 3, 5, 8)) "Fill 1" else "Stroke 1",
    )

/**
 * Only ball 3 is picked out. In Sweden it takes the theme white and the other balls take the
 * large-illustration background, and in Norway ball 3 gets one fixed color while the rest share
 * another.
 */
@Composable
private fun getBallColor(ballNumber: Int): Color {
    // A when expression with no else branch compiles only while its branches cover every Country
    // value, so a new country needs a branch here and in getConeAccentColor.
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> if (ballNumber == 3) Colors.coreWhite() else Colors.illustrationLargeBackground()
        Country.NORWAY -> if (ballNumber == 3) Color(0xFFFDD072) else Color(0xFF99D699)
    }
}

@Composable
private fun getConeAccentColor(): Color {
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Colors.illustrationLargeBackground()
        Country.NORWAY -> Color(0xFFFDD072)
    }
}

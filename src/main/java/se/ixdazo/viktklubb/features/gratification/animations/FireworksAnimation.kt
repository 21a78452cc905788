/*
 * Plays a fireworks Lottie animation once and recolours its named layers at runtime.
 * FireworksGratificationAnimation loads the raw composition and passes it a list of colour-filter
 * dynamic properties. One private helper builds each kind of property, and it targets layers by a
 * key path made from a fixed layer name and a numeric id. Stars and big-ball accents take colours
 * from the current country variant. Small balls, big-ball outlines and trails take the theme's
 * illustrationLargeContents colour.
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
 * Plays the animation a single time without looping. Each property call below must keep a layer id
 * that exists in the animation resource, because the ids are joined into the layer names. The
 * property calls are composable, so their order stays fixed from one recomposition to the next.
 */
@Composable
fun FireworksGratificationAnimation() {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.fireworks_gratification_animation))
    LottieAnimation(
        composition = composition,
        modifier = GratificationAnimationModifier(),
        isPlaying = true,
        iterations = 1,
        dynamicProperties = rememberLottieDynamicProperties(
            // Small stars
            SmallStarTintProperty(1),
            SmallStarTintProperty(2),
            SmallStarTintProperty(3),
            SmallStarTintProperty(4),
            // Big stars
            BigStarTintProperty(1),
            BigStarTintProperty(2),
            BigStarTintProperty(3),
            BigStarTintProperty(4),
            BigStarTintProperty(5),
            // Big balls
            BigBallAccentTintProperty(1),
            BigBallAccentTintProperty(2),
            BigBallAccentTintProperty(3),
            BigBallOutlineTintProperty(1),
            BigBallOutlineTintProperty(2),
            BigBallOutlineTintProperty(3),
            // Small ball
            SmallBallTintProperty(1),
            SmallBallTintProperty(2),
            SmallBallTintProperty(3),
            SmallBallTintProperty(4),
            SmallBallTintProperty(5),
            // Lower trail
            LowerTrailTintProperty(1),
            LowerTrailTintProperty(2),
            LowerTrailTintProperty(3),
            LowerTrailTintProperty(4),
            LowerTrailTintProperty(5),
            // Upper trail
            UpperTrailTintProperty(1),
            UpperTrailTintProperty(2),
            UpperTrailTintProperty(3),
            UpperTrailTintProperty(4),
            UpperTrailTintProperty(5),
        ),
    )
}

/**
 * SRC_ATOP paints the colour only where the layer already draws, so the star keeps its shape and
 * alpha but loses its own colour. For example, id 2 targets the "Fill 1" content of layer "small
 * star 2".
 */
@Composable
private fun SmallStarTintProperty(id: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(SmallStarColor(id).toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("small star $id", "Fill 1"),
    )

@Composable
private fun BigStarTintProperty(id: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(BigStarColor(id).toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("big star $id", "Fill 1"),
    )

/**
 * Uses the same theme colour for every id. This helper, like the outline and trail helpers, only
 * changes the layer name and whether it targets "Fill 1" or "Stroke 1".
 */
@Composable
private fun SmallBallTintProperty(id: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("small ball $id", "Stroke 1"),
    )

/**
 * The key path has three parts because the accent fill sits inside an "accent" group within each
 * "big ball N" layer. The outline helper reaches the sibling "outline" group the same way.
 */
@Composable
private fun BigBallAccentTintProperty(id: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(BigBallColor(id).toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("big ball $id", "accent", "Fill 1"),
    )

@Composable
private fun BigBallOutlineTintProperty(id: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("big ball $id", "outline", "Stroke 1"),
    )

@Composable
private fun LowerTrailTintProperty(id: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("trail $id lower", "Stroke 1"),
    )

@Composable
private fun UpperTrailTintProperty(id: Int) =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("trail $id upper", "Stroke 1"),
    )

/**
 * The when is used as an expression with only two branches, so Kotlin needs it to cover every
 * Country value. Adding a country therefore forces a new branch in this helper and in the two
 * colour helpers below.
 */
@Composable
private fun BigBallColor(id: Int) =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> {
            // In Sweden, big ball 2 takes the theme's coreWhite. Balls 1 and 3 share one fixed
            // ARGB value.
            if (id == 2) {
                Colors.coreWhite()
            } else {
                Color(0xFFA8DFC8)
            }
        }
        Country.NORWAY -> {
            // In Norway, ball 2 gets one fixed colour and balls 1 and 3 another, which is the same
            // value Norway's star 3 uses.
            if (id == 2) {
                Color(0xFFFDD072)
            } else {
                Color(0xFF99D699)
            }
        }
    }

@Composable
private fun BigStarColor(id: Int) =
    when (CountryVariants.currentVariant.country) {
        // In Sweden, all five big stars share one colour, whatever the id.
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> {
            if (id == 3) {
                Color(0xFF99D699)
            } else {
                Color(0xFFFDD072)
            }
        }
    }

@Composable
private fun SmallStarColor(id: Int) =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> {
            // In both countries, small stars 1 and 4 share one colour and stars 2 and 3 share
            // another. For example, Sweden's stars 2 and 3 use the same value as its big stars.
            if (id == 1 || id == 4) {
                Color(0xFF026F5E)
            } else {
                Color(0xFFA8DFC8)
            }
        }
        Country.NORWAY -> {
            if (id == 1 || id == 4) {
                Color(0xFF99D699)
            } else {
                Color(0xFFFDD072)
            }
        }
    }

/*
 * Draws a rocket animation that loops forever and recolours its layers to match the theme and the
 * current country. The animation is loaded from a raw resource and handed to LottieAnimation
 * together with colour-filter overrides. Each override pairs a layer key path with a SRC_ATOP
 * PorterDuff filter, which repaints a shape in one solid colour while keeping the shape's own
 * alpha. The colours come either from theme getters or from a country switch.
 */
package se.ixdazo.viktklubb.features.appupdate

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
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants

@Composable
fun UpdateRocketAnimation(modifier: Modifier) {
    // The composition is null until the raw resource has been parsed, and LottieAnimation takes
    // that nullable value directly.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.update_rocket_animation)
    )
    // Every entry is a remember call, so all of them must run on every composition,
    // unconditionally and in this same order. Putting one behind a condition would shift the
    // remembered slots of the entries after it.
    val dynamicProperties = rememberLottieDynamicProperties(
        RocketOutlineTintProperty(),
        WindowOutlineTintProperty(),
        EngineTintProperty(),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(RocketAccentColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
            keyPath = arrayOf("rocket", "colored rocket shapes", "**", "Fill 1")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(WindowAccentColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
            keyPath = arrayOf("rocket", "window accent", "Fill 1")
        ),
        FumesTintProperty(1),
        FumesTintProperty(2),
        FumesTintProperty(3),
        StarTintProperty(1, StarColor(1)),
        StarTintProperty(2, StarColor(2)),
        StarTintProperty(3, StarColor(3)),
        StarTintProperty(4, StarColor(4)),
        StarTintProperty(5, StarColor(5)),
        StarTintProperty(6, StarColor(6)),
        StarTintProperty(7, StarColor(7)),
        StarTintProperty(8, StarColor(8)),
    )


    // The modifier is passed through unchanged, so the caller decides the size and placement.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
        dynamicProperties = dynamicProperties,
    )
}

@Composable
private fun WindowOutlineTintProperty() = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(
        Colors.illustrationLargeContents().toArgb(),
        PorterDuff.Mode.SRC_ATOP
    ),
    keyPath = arrayOf("rocket", "window outline", "Stroke 1")
)

@Composable
private fun RocketOutlineTintProperty() = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(
        Colors.illustrationLargeContents().toArgb(),
        PorterDuff.Mode.SRC_ATOP
    ),
    keyPath = arrayOf("rocket", "rocket outline", "**", "Stroke 1")
)

/**
 * The index is inserted into the layer name, so FumesTintProperty(2) targets "fumes 2" / "Stroke
 * 1".
 */
@Composable
private fun FumesTintProperty(index: Int) = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(
        Colors.illustrationLargeContents().toArgb(),
        PorterDuff.Mode.SRC_ATOP
    ),
    keyPath = arrayOf("fumes ${index}", "Stroke 1")
)

/**
 * The index is used twice, because the key path expects a layer and a group with the same name.
 * For example, index 3 gives "star 3" / "star 3" / "Fill 1".
 */
@Composable
private fun StarTintProperty(index: Int, color: Color) = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(
        color.toArgb(),
        PorterDuff.Mode.SRC_ATOP
    ),
    keyPath = arrayOf("star ${index}", "star ${index}", "Fill 1")
)

/**
 * The when is an expression with no else branch, so adding a Country value will not compile until
 * this function and the other country switches get a branch for it.
 */
@Composable
private fun StarColor(index: Int): Color =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> {
            // Stars 2, 4 and 8 share one colour, and stars 1, 3, 5, 6 and 7 get the other one. For
            // example, StarColor(4) takes this branch and StarColor(5) takes the else branch.
            if (index == 2 || index == 4 || index == 8) {
                Colors.illustrationLargeContents()
            } else {
                Colors.backgroundLightSolid()
            }
        }

        // Unlike the Sweden branch, these colours are fixed values, so they do not follow the
        // theme.
        Country.NORWAY -> {
            if (index == 2 || index == 4 || index == 8) {
                Color(0xFF77C977)
            } else {
                Color(0xFFFFBB00)
            }
        }
    }

/**
 * Unlike the outline and fume filters, this colour does not follow the theme. It feeds the
 * "colored rocket shapes" fill filter.
 */
@Composable
private fun RocketAccentColor(): Color {
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFFFDD072)
    }
}

/**
 * Feeds the "window accent" fill filter.
 */
@Composable
private fun WindowAccentColor(): Color =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFF99D699)
    }

/**
 * The key path repeats "rocket" because the engine sits in a group with that name inside the
 * "rocket" layer.
 */
@Composable
private fun EngineTintProperty() = rememberLottieDynamicProperty(
    property = LottieProperty.COLOR_FILTER,
    value = PorterDuffColorFilter(
        EngineColor().toArgb(),
        PorterDuff.Mode.SRC_ATOP
    ),
    keyPath = arrayOf("rocket", "rocket", "engine", "Fill 1")
)

/**
 * For Sweden, all three accent colours (rocket, window and engine) are the same value. For Norway,
 * the window and engine colours match each other but differ from the rocket colour.
 */
@Composable
private fun EngineColor() =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> {
            Color(0xFFA8DFC8)
        }

        Country.NORWAY -> {
            Color(0xFF99D699)
        }
    }

/*
 * Shows a looping Lottie robot animation for error screens and recolors its layers to match the
 * app's country variant. Three top-level colors are picked from the current variant.
 * ErrorRobotAnimation then loads the raw animation and gives it one LottieDynamicProperties, built
 * by joining the lists from five tint helpers; the head helper also appends the eye list. Each
 * helper maps keypaths inside the animation to a PorterDuff SRC_ATOP color filter, so together
 * they override 31 layer colors. The keypath strings must match layer names in the raw resource
 * exactly, or that override has no effect.
 */
package se.ixdazo.viktklubb.features.error.animations

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.error.errorGraphicSize

// Tint colors of the robot depend on the country variant of the app.
private val FillColorPrimary = when (CountryVariants.currentVariant.country) {
    // These values are top-level, so the variant is read once, when the file's properties are
    // first initialized; if the variant changed later, the robot would keep these colors. Each
    // when has no else branch, so adding a Country value fails compilation until every color gets
    // a branch for it.
    Country.SWEDEN -> Color(0xFFA8DFC8)
    Country.NORWAY -> Color(0xFFFDD072)
}

/**
 * Under SWEDEN this matches FillColorPrimary, so the two fill roles only look different under
 * NORWAY; check a recolor on both variants.
 */
private val FillColorSecondary = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> Color(0xFFA8DFC8)
    Country.NORWAY -> Color(0xFF99D699)
}

/**
 * Used for outlines and also for some paths whose last segment is a Fill, such as the head
 * outline, mouth and eyelids: the color follows each keypath as a whole, not its final name.
 */
private val StrokeColor = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> Color(0xFF026F5E)
    Country.NORWAY -> Color(0xFF545454)
}

@Composable
fun ErrorRobotAnimation() {
    // Loading the raw resource is asynchronous, so composition starts as null and LottieAnimation
    // draws nothing until it resolves; the delegated state triggers a recomposition when it does.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.error_robot_animation)
    )

    // The helper calls run in the same order on every composition, which the remember calls inside
    // them rely on; add or remove helpers unconditionally rather than behind a branch that can
    // change between recompositions.
    LottieAnimation(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        modifier = Modifier.size(errorGraphicSize),
        dynamicProperties = LottieDynamicProperties(
            BodyTintProperties() +
                    HeadTintProperties() +
                    WheelTintProperties() +
                    CableTintProperties() +
                    HandsTintProperties()
        )
    )
}

/**
 * Each entry remembers one COLOR_FILTER override; SRC_ATOP keeps the target's own alpha and shape
 * and replaces only its color. Keypath segments go from layer down to shape, e.g. the "Body"
 * layer, its "X" group, then "Stroke 2". Here there are four overrides: the body fill in
 * FillColorPrimary and three strokes in StrokeColor.
 */
@Composable
private fun BodyTintProperties() = listOf(
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorPrimary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Body", "Body", "Fill 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Body", "Body", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Body", "X", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Body", "X", "Stroke 2"
    )
)

/**
 * Fifteen head overrides, five on the head layer and five per antenna, followed by the eye list.
 * The antenna paths have only two segments, naming the shape directly under the layer. Each
 * antenna uses all three colors: strokes in StrokeColor, "Fill 1" in FillColorSecondary, "Fill 2"
 * in FillColorPrimary.
 */
@Composable
private fun HeadTintProperties() = listOf(
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Head", "Outline", "Fill 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorPrimary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Head", "Fill", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Head", "Mouth", "Fill 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorPrimary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Head", "Mouth", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Head", "Mouth", "Stroke 2"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Left antena", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Left antena", "Stroke 2"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Left antena", "Stroke 3"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorSecondary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Left antena", "Fill 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorPrimary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Left antena", "Fill 2"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Right antena", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Right antena", "Stroke 2"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Right antena", "Stroke 3"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorSecondary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Right antena", "Fill 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorPrimary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Right antena", "Fill 2"
    )
) + EyesTintProperties()

/**
 * "**" matches any number of nested levels, so every shape named Stroke 1 under Eyes and every
 * Fill 1 under Eyelids takes StrokeColor, however deeply it is nested.
 */
@Composable
private fun EyesTintProperties() = listOf(
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Eyes", "**", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Eyelids", "**", "Fill 1"
    ),
)

/**
 * Uses the same "**" pattern as the eyes, applied identically to both hands: strokes in
 * StrokeColor, fills in FillColorSecondary.
 */
@Composable
private fun HandsTintProperties() = listOf(
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Left hand", "**", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorSecondary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Left hand", "**", "Fill 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Right hand", "**", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorSecondary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Right hand", "**", "Fill 1"
    ),
)

/**
 * Two overrides on the wheel layer: its fill in FillColorSecondary and its stroke in StrokeColor.
 */
@Composable
private fun WheelTintProperties() = listOf(
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(FillColorSecondary.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Wheel", "Fill 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Wheel", "Stroke 1"
    ),
)

/**
 * The cable and plug are drawn only in StrokeColor. The three plug strokes are listed one by one,
 * so a fourth stroke added to the animation would keep its original color unless it is also added
 * here.
 */
@Composable
private fun CableTintProperties() = listOf(
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Cable", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Plug", "Stroke 1"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Plug", "Stroke 2"
    ),
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
        "Plug", "Stroke 3"
    )
)

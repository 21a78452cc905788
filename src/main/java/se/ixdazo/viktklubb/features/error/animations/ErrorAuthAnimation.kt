/*
 * Shows the looping authentication-error animation at the shared error graphic size, recoloured
 * for the current country variant. ErrorAuthAnimation loads the raw Lottie file. Each of the two
 * private helpers builds colour filters from the file-level colour values and binds them to layer
 * keypaths, and their lists are joined into one LottieDynamicProperties. The colours are read from
 * CountryVariants once, when this file's top-level properties are first initialized, so the
 * variant must be set before the animation is first shown.
 */
package se.ixdazo.viktklubb.features.error.animations

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.error.errorGraphicSize

@Composable
fun ErrorAuthAnimation() {
    // The composition loads asynchronously, and its value stays null until loading succeeds;
    // LottieAnimation draws nothing for a null composition, so the first frames can be blank.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.error_auth_animation))
    LottieAnimation(
        composition = composition.value,
        modifier = Modifier.size(errorGraphicSize),
        iterations = LottieConstants.IterateForever,
        dynamicProperties = LottieDynamicProperties(UserTintProperties() + RingsTintProperties())
    )
}

@Composable
private fun UserTintProperties(): List<LottieDynamicProperty<ColorFilter>> {
    // SRC_ATOP paints the solid colour only where the layer already has pixels, keeping the
    // layer's shape and alpha but replacing its colour.
    val colorPrimary = PorterDuffColorFilter(StrokeColorPrimary.toArgb(), PorterDuff.Mode.SRC_ATOP)
    val colorFill = PorterDuffColorFilter(FillColor.toArgb(), PorterDuff.Mode.SRC_ATOP)

    // Each keypath is matched against layer and content names inside the animation file; a name
    // that matches nothing leaves that shape in its authored colour, so renaming layers in the
    // file silently drops the tint.
    val colorPrimaryMap = listOf(
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorPrimary, "User icon", "Stroke 1"),
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorPrimary, "User icon", "Stroke 2"),
    )
    val colorFillMap = listOf(
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorFill, "User background", "Fill 1"),
    )

    return colorPrimaryMap + colorFillMap
}

@Composable
private fun RingsTintProperties(): List<LottieDynamicProperty<ColorFilter>> {
    val colorPrimary = PorterDuffColorFilter(StrokeColorPrimary.toArgb(), PorterDuff.Mode.SRC_ATOP)
    val colorSecondary = PorterDuffColorFilter(StrokeColorSecondary.toArgb(), PorterDuff.Mode.SRC_ATOP)

    val colorPrimaryMap = listOf(
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorPrimary, "Inner ring", "Stroke 1"),
    )
    val colorSecondaryMap = listOf(
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorSecondary, "Outer ring", "Stroke 1"),
    )

    return colorPrimaryMap + colorSecondaryMap
}

/**
 * Top-level values are computed once, when this file's class is initialized. The when has no else
 * branch, so a new Country value will not compile until a colour is added here.
 */
private val FillColor =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFFFDD072)
    }

private val StrokeColorPrimary =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFF026F5E)
        Country.NORWAY -> Color(0xFF757677)
    }

private val StrokeColorSecondary =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFFFFBB00)
    }

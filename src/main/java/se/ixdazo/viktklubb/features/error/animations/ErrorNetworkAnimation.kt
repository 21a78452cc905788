/*
 * Shows the looping network-error animation at the shared error graphic size, with
 * country-specific colours applied to its device and line layers. ErrorNetworkAnimation loads the
 * raw Lottie file and merges the keypath bindings returned by the two private tint helpers into
 * one LottieDynamicProperties. FillColor and StrokeColor are read from CountryVariants once, when
 * this file's top-level properties are first initialized, so the current variant must already be
 * set.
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
fun ErrorNetworkAnimation() {
    // Until loading finishes, composition.value is null and nothing is drawn; a failed load also
    // leaves it null.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.error_network_animation))
    LottieAnimation(
        composition = composition.value,
        modifier = Modifier.size(errorGraphicSize),
        iterations = LottieConstants.IterateForever,
        speed = 1.5f,
        dynamicProperties = LottieDynamicProperties(DeviceTintProperties() + LinesTintProperties())
    )
}

@Composable
private fun DeviceTintProperties(): List<LottieDynamicProperty<ColorFilter>> {
    val colorStroke = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP)
    val colorFill = PorterDuffColorFilter(FillColor.toArgb(), PorterDuff.Mode.SRC_ATOP)

    val colorFillMap = listOf(
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorFill, "Device", "**", "Fill 1"),
    )
    val colorStrokeMap = listOf(
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorStroke, "Device", "**", "Stroke 1"),
    )

    return colorFillMap + colorStrokeMap
}

@Composable
private fun LinesTintProperties(): List<LottieDynamicProperty<ColorFilter>> {
    val colorStroke = PorterDuffColorFilter(StrokeColor.toArgb(), PorterDuff.Mode.SRC_ATOP)

    // All four lines and both X strokes share one filter, so they always render in the same
    // colour; the X entries target two separately named strokes of the same layer.
    val colorStrokeMap = listOf(
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorStroke, "Line 1", "Stroke 1"),
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorStroke, "Line 2", "Stroke 1"),
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorStroke, "Line 3", "Stroke 1"),
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorStroke, "Line 4", "Stroke 1"),
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorStroke, "X", "Stroke 1"),
        rememberLottieDynamicProperty(property = LottieProperty.COLOR_FILTER, value = colorStroke, "X", "Stroke 2"),
    )

    return colorStrokeMap
}

/**
 * These are private to this file; the auth animation declares its own FillColor, so a change here
 * does not reach it.
 */
private val FillColor =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFFFDD072)
    }

private val StrokeColor =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFF026F5E)
        Country.NORWAY -> Color(0xFF545454)
    }

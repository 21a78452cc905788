/*
 * Shows the looping rocket animation at the shared error graphic size in its authored colours,
 * because no dynamic properties are passed and nothing depends on the country variant.
 */
package se.ixdazo.viktklubb.features.error.animations

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.error.errorGraphicSize

@Composable
fun ErrorUpdateAnimation() {
    // Loads asynchronously, and nothing is drawn while composition.value is null.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.error_rocket_animation))
    LottieAnimation(
        composition = composition.value,
        modifier = Modifier.size(errorGraphicSize),
        iterations = LottieConstants.IterateForever
    )
}

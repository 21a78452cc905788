/*
 * Plays a looping proteins Lottie animation from a raw resource and recolors its steak, steam,
 * bean and egg layers through SRC_ATOP color filters keyed by layer path. Strokes and outlines
 * take the theme's large-illustration contents color, and the steak bone fill takes the theme
 * white. Accent fills come from two country lookups, one shared by the steak and egg stand and one
 * used by the first bean.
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
import com.airbnb.lottie.compose.LottieConstants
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
 * All twelve dynamic properties are remembered by call position, so they must be built
 * unconditionally and in the same order on every recomposition.
 */
@Composable
fun ProteinsGratificationAnimation() {
    // composition.value is null until parsing finishes, and nothing is drawn before then.
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.proteins_gratification_animation))

    // Path depth varies by entry. Entries with "**" match a Fill 1 or Stroke 1 at any nesting
    // under the named group, while "bean 2", "Stroke 1" and "egg", "Stroke 1" match a stroke
    // directly under that layer. Bean 1's accent group gets two entries: the bean accent color for
    // its fills and the contents color for its strokes.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.coreWhite().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "steak", "bone", "Fill 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "steak", "bone", "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "steak", "outline", "**", "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(AccentColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "steak", "accent", "**", "Fill 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "steam", "**", "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(BeanAccentColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "bean 1", "accent", "**", "Fill 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "bean 1", "accent", "**", "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "bean 1", "outline", "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "bean 2", "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "egg stand", "outline", "**", "Stroke 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(AccentColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "egg stand", "accent", "Fill 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
            "egg", "Stroke 1"
        )
    )

    // IterateForever keeps replaying the animation for as long as this composable stays in the
    // composition, whereas the party cone plays once.
    LottieAnimation(
        composition = composition.value,
        modifier = GratificationAnimationModifier(),
        iterations = LottieConstants.IterateForever,
        dynamicProperties = dynamicProperties,
    )
}

/**
 * This accent color serves the steak and egg stand. Its Norway value is the same literal the party
 * cone uses for its cone accent and for ball 3.
 */
@Composable
private fun AccentColor(): Color {
    // With no else branch, this when expression must cover every Country value to compile, so
    // adding a country means adding a branch here and in BeanAccentColor.
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFFFDD072)
    }
}

/**
 * Both lookups return the same Sweden value, so this function differs from AccentColor only for
 * Norway. There the first bean takes the literal the party cone gives to every ball except ball 3.
 */
@Composable
private fun BeanAccentColor(): Color {
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Color(0xFFA8DFC8)
        Country.NORWAY -> Color(0xFF99D699)
    }
}

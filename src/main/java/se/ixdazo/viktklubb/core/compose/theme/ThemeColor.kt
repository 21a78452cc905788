/*
 * Defines the app palette as ARGB colours, then semantic names that alias palette entries, so
 * changing one palette colour updates every role that points to it. Object properties initialize
 * top to bottom, so each alias must be declared after the entry it refers to.
 */
package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.ui.graphics.Color

object ThemeColor {

    val Transparent =  Color(0x00000000)

    val White = Color(0xFFFFFFFF)
    val Black = Color(0xFF000000)

    val Primary = Color(0xFFFFBB00)
    val PrimaryLight1 = Color(0xFFFDD072)
    val PrimaryLight2 = Color(0xFFFEDD9A)

    val Secondary = Color(0xFF55BB55)
    val SecondaryLight1 = Color(0xFF7FDD79)

    val Tertiary = Color(0xFF00BBBB)
    val TertiaryLight3 = Color(0xFFCCF1F1)

    val Grey = Color(0xFF757677)
    val GreyLight1 = Color(0xFFB2B2B2)
    val GreyLight2 = Color(0xFFC6C6C6)
    val GreyDark1 = Color(0xFF373737)
    val LightTranslucentBg = Color(0xA6FFFFFF)

    val Divider: Color = GreyLight2

    val Action = Secondary
    val Text = Black
    val GoodColor = Secondary
    val AccentColor = Tertiary
    val MediumTextColor = Grey

    val TopNavBarContent = Secondary

    val PrimaryButtonContent = White
    /**
     * Enabled and disabled content share White, so the disabled state shows only through the
     * background.
     */
    val PrimaryButtonDisabledContent = White
    val PrimaryButtonBackground = Tertiary
    val PrimaryButtonDisabledBackground = TertiaryLight3

    val SecondaryButtonContent = GreyDark1
    val SecondaryButtonDisabledContent = GreyLight2
    val SecondaryButtonBackground = PrimaryLight2
    /**
     * This is the same colour as the enabled background at 30% alpha, so the disabled button looks
     * faded.
     */
    val SecondaryButtonDisabledBackground = PrimaryLight2.copy(alpha = 0.3f)

    val TertiaryButtonContent = GreyDark1
    val TertiaryButtonDisabledContent = GreyLight2
    val TertiaryButtonBorder = PrimaryLight2
    val TertiaryButtonDisabledBorder = GreyLight2

    val SwitchCheckedThumb = Secondary
    val SwitchCheckedTrack = SecondaryLight1
    val SwitchUncheckedThumb = White
    val SwitchUncheckedTrack = Grey
    val SwitchDisabledCheckedThumb = SecondaryLight1
    /**
     * Derived from the checked track, at 20% alpha.
     */
    val SwitchDisabledCheckedTrack = SwitchCheckedTrack.copy(alpha = 0.2f)
}

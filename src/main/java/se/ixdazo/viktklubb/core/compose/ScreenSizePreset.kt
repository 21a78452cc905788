/*
 * Names three screen size categories, from small to large.
 */
package se.ixdazo.viktklubb.core.compose

enum class ScreenSizePreset {
    SMALL,
    MEDIUM,
    LARGE
}

/*
 * Buckets a display density scale factor into Android density classes and gives each class a
 * factor for shrinking images.
 */
package se.ixdazo.viktklubb.core.view

enum class Density {
    LDPI,
    MDPI,
    HDPI,
    XHDPI,
    XXHDPI,
    XXXHDPI;

    /**
     * For example, XHDPI gives 0.6, XXHDPI and XXXHDPI halve, and the lower classes keep 1.
     */
    fun downsizeFactor(): Float {
        return when (this) {
            XHDPI -> 0.6f
            XXHDPI, XXXHDPI -> 0.5f
            else -> 1f
        }
    }

    companion object {
        /**
         * For example, 2.0 maps to XHDPI and 3.5 to XXHDPI; negative values and values above 4
         * fall through to XXXHDPI.
         */
        fun fromDensityValue(value: Float): Density = when {
            value in 0f..0.99f -> LDPI
            value in 1f..1.49f -> MDPI
            value in 1.5..1.99 -> HDPI
            value in 2f..2.99f -> XHDPI
            value in 3f..4f -> XXHDPI
            else -> XXXHDPI
        }
    }
}

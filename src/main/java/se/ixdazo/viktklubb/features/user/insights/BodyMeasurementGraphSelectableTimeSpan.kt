/*
 * Five time spans for body measurement graphs, each mapped to a tab position from 0 to 4 and to a
 * tracking label. tabIndex and withTabIndex are inverses for 0–4, and any other index maps to
 * MONTH, the same span as index 0.
 */
package se.ixdazo.viktklubb.features.user.insights

enum class BodyMeasurementGraphSelectableTimeSpan {
    MONTH, THREE_MONTHS, SIX_MONTHS, TWELVE_MONTHS, LIFETIME;

    val tabIndex: Int get() = when (this) {
        MONTH -> 0
        THREE_MONTHS -> 1
        SIX_MONTHS -> 2
        TWELVE_MONTHS -> 3
        LIFETIME -> 4
    }

    fun toTrackingCategory(): String =
        when (this) {
            MONTH -> "month"
            THREE_MONTHS -> "3 months"
            SIX_MONTHS -> "6 months"
            // Tracked as "year", the same label the bar graph uses.
            TWELVE_MONTHS -> "year"
            LIFETIME -> "lifetime"
        }

    companion object {
        fun withTabIndex(tabIndex: Int) =
                when (tabIndex) {
                    0 -> MONTH
                    1 -> THREE_MONTHS
                    2 -> SIX_MONTHS
                    3 -> TWELVE_MONTHS
                    4 -> LIFETIME
                    else -> MONTH
                }
    }
}

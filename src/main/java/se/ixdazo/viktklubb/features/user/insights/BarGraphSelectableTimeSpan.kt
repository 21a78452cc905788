/*
 * Five time spans for a bar graph, each mapped to a tab position from 0 to 4 and to a tracking
 * label. withTabIndex reverses getTabIndex and falls back to WEEK for any index outside 1–4,
 * including negatives.
 */
package se.ixdazo.viktklubb.features.user.insights

enum class BarGraphSelectableTimeSpan {
    WEEK, MONTH, THREE_MONTHS, SIX_MONTHS, TWELVE_MONTHS;

    fun getTabIndex(): Int =
        when (this) {
            WEEK -> 0
            MONTH -> 1
            THREE_MONTHS -> 2
            SIX_MONTHS -> 3
            TWELVE_MONTHS -> 4
        }

    fun toTrackingCategory(): String =
        when (this) {
            WEEK -> "week"
            MONTH -> "month"
            THREE_MONTHS -> "3 months"
            SIX_MONTHS -> "6 months"
            // The twelve-month span is tracked as "year".
            TWELVE_MONTHS -> "year"
        }

    companion object {
        fun withTabIndex(tabIndex: Int) =
            when (tabIndex) {
                1 -> MONTH
                2 -> THREE_MONTHS
                3 -> SIX_MONTHS
                4 -> TWELVE_MONTHS
                else -> WEEK
            }
    }
}

package se.ixdazo.viktklubb.features.profile.overview.weekvsmonth

import se.ixdazo.viktklubb.features.profile.overview.DataType

class WeekVsMonthLoggingPresentationModel {
    lateinit var dataType: DataType

    // The comparison is accepted but not kept.
    fun setComparison(comparison: WeekVsMonthLoggingMvp.Comparison) {
    }
}

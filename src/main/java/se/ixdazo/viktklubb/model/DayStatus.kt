/*
 * Parcelable flag telling whether a day was logged or only planned.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DayStatus : Parcelable {
    LOGGED, PLANNED;
}

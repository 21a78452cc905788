/*
 * Parcelable training type whose calorie burn scales from a 30-minute value.
 */
package se.ixdazo.viktklubb.features.logging.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Training(
    val id: Long = 0L,
    val name: String = "",
    val kcalBurnedIn30Minutes: Float = 0F,
    val strengthOrStretch: Boolean = false,
    val met: Float = 0f
) : Parcelable {

    /**
     * E.g. 300 kcal per 30 minutes over 45 minutes gives 450.
     */
    fun getKcalBurned(durationInMinutes: Int) = (kcalBurnedIn30Minutes * durationInMinutes / 30)
}

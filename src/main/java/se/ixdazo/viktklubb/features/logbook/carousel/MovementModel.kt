/*
 * Holds the step count and distance for the movement carousel page, along with flags for a Google
 * Fit connection and for loaded data. It is Parcelable so it can travel in a Bundle. The display
 * texts start as a placeholder and only change when updateTexts is called, so call it after
 * building or copying a model.
 */
package se.ixdazo.viktklubb.features.logbook.carousel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.utils.UnitFormatter

private const val LOADING_TEXT: String = "..."

@Parcelize
data class MovementModel(
    val googleFitConnected: Boolean,
    val dataLoaded: Boolean = false,
    val steps: Int,
    val distanceInMeters: Int,
    var stepsText: String = LOADING_TEXT,
    var distanceText: String = LOADING_TEXT
) : Parcelable {

    /**
     * Both flags must be true before the numbers are shown; otherwise the texts go back to the
     * placeholder.
     */
    fun updateTexts(uf: UnitFormatter) {
        if (this.googleFitConnected && this.dataLoaded) {
            this.stepsText = steps.toString()
            this.distanceText = when {
                // For example, 850 gives uf.m(850), while 8500 gives uf.km(8.5f), and exactly 1000
                // takes the km branch as 1.0f.
                distanceInMeters < 1000 -> uf.m(distanceInMeters)
                else -> uf.km(distanceInMeters / 1000f)
            }
        } else {
            this.stepsText = LOADING_TEXT
            this.distanceText = LOADING_TEXT
        }
    }

    companion object {
        /**
         * dataLoaded stays false here, so updateTexts keeps the placeholder texts.
         */
        fun loading(googleFitConnected: Boolean): MovementModel {
            return MovementModel(googleFitConnected = googleFitConnected, steps = 0, distanceInMeters = 0)
        }
    }

}

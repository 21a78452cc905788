/*
 * Fetches pace levels for the user's profile and weight goal, and turns the API result into
 * PaceLevels through the service's model converter. Callers then pick a level from the set or pass
 * it between Android components as a Parcelable. Both lookup methods fall back to the last level,
 * so they need a non-empty list. Writing and reading the parcel must follow the same order:
 * recommended pace, then level count, then each level.
 */
package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.repository.ApiService
import android.os.Parcel
import android.os.Parcelable

suspend fun ShipApi.fetchPaceLevels(
    male: Boolean,
    birthday: Date,
    height: Int,
    startWeight: Float,
    desiredWeight: Int,
    startDate: Date,
    numberOfCalorieRestrictedDays: Int,
    keepWeight: Boolean,
    service: ApiService
): PaceLevels {
    val model = paceLevels(
        male,
        birthday.toApiPathDate(),
        height,
        startWeight,
        desiredWeight,
        startDate.toApiPathDate(),
        numberOfCalorieRestrictedDays,
        keepWeight
    )
    // The API model is not returned directly. It goes through the converter so that callers
    // receive the app-side PaceLevels type.
    return service.modelConverter.translateApiModel(model)
}

data class PaceLevels(val recommendedInitialPacePerWeek: Float, val levels: List<PaceLevel>) : Parcelable {

    /**
     * Get the recommended starting pace level or the last level if none is recommended.
     */
    fun getRecommended() : PaceLevel = levels.find { it.recommendedInitialPace } ?: levels.last()

    /**
     * The match uses exact float equality, so a value near a listed pace, such as 0.49 against
     * 0.5, returns the last level. An empty list throws NoSuchElementException.
     */
    fun getByPacePerWeek(pacePerWeek: Float): PaceLevel =
            levels.find { it.pacePerWeek == pacePerWeek } ?: levels.last()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(recommendedInitialPacePerWeek)
        // The size is written first so that createFromParcel knows how many PaceLevel entries to
        // read back.
        parcel.writeInt(levels.size)
        for (pl in levels) {
            pl.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaceLevels> {
        override fun createFromParcel(parcel: Parcel): PaceLevels {
            val recommendedInitialPacePerWeek = parcel.readFloat()
            val levelsCount = parcel.readInt()
            val levels = ArrayList<PaceLevel>(levelsCount)
            for (i in 0 until levelsCount) {
                levels.add(PaceLevel.createFromParcel(parcel))
            }
            return PaceLevels(recommendedInitialPacePerWeek, levels)
        }

        override fun newArray(size: Int): Array<PaceLevels?> {
            return arrayOfNulls(size)
        }
    }
}

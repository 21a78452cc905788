/*
 * Holds the weekly-menu preferences (wanted proteins, a cooking-skill value and a list of
 * challenges) as plain strings drawn from the constant groups nested here, and makes them
 * Parcelable by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order: protein list, skill string, challenge list.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

import android.os.Parcel
import android.os.Parcelable

data class WeeklyMenuSettings(
    val wantedProteins: List<String>,
    val cookingSkills: String,
    val challenges: List<String>
) : Parcelable {

    /**
     * Compares only the list size with the six values from Protein.all(), so any six-entry list
     * gives true whatever its contents.
     */
    fun areAllProteinsSelected(): Boolean {
        val totalProteins = Protein.all()
        return wantedProteins.size == totalProteins.size
    }

    object CookingSkill {
        const val NOT_SET = "NOT_SET"
        const val BEGINNER = "BEGINNER"
        const val OKAY = "OKAY"
        const val ADVANCED = "ADVANCED"
    }

    object Challenge {
        const val NO_TIME = "NO_TIME"
        const val NO_MOTIVATION = "NO_MOTIVATION"
        const val NO_SOCIAL_SUPPORT = "NO_SOCIAL_SUPPORT"
        const val UNEDUCATED_ON_HEALTHY_FOOD = "UNEDUCATED_ON_HEALTHY_FOOD"
        const val NO_CHALLENGES = "NO_CHALLENGES"
    }

    object Protein {
        const val RED_MEAT = "RED_MEAT"
        const val PORK = "PORK"
        const val POULTRY = "POULTRY"
        const val FISH = "FISH"
        const val SHELLFISH = "SHELLFISH"
        const val VEGETARIAN = "VEGETARIAN"

        /**
         * Builds a new list on each call; its size of six is what areAllProteinsSelected checks
         * against.
         */
        fun all(): List<String> {
            return listOf(
                RED_MEAT, PORK, POULTRY, FISH, SHELLFISH, VEGETARIAN
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<WeeklyMenuSettings> {
        override fun createFromParcel(parcel: Parcel): WeeklyMenuSettings {
            // Reads in the exact order writeToParcel wrote, and the !! makes a missing list or
            // string throw rather than build a partial object.
            return WeeklyMenuSettings(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<WeeklyMenuSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(wantedProteins)
        parcel.writeString(cookingSkills)
        parcel.writeStringList(challenges)
    }

    override fun describeContents(): Int {
        return 0
    }
}

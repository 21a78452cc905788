/*
 * Classifies a food by origin (system or user) and kind (recipe or foodstuff), and maps each value
 * to a search resource type and a tracking label. fromString parses stored names leniently.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
enum class FoodType : Parcelable {
    SYSTEM_RECIPE,
    USER_RECIPE,
    SYSTEM_FOODSTUFF,
    USER_FOODSTUFF;

    fun isUserFood() = this == USER_RECIPE || this == USER_FOODSTUFF

    fun isFoodstuff() = this == USER_FOODSTUFF || this == SYSTEM_FOODSTUFF

    fun toSearchResourceType(): SearchResourceType {
        return when (this) {
            SYSTEM_RECIPE -> SearchResourceType.RECIPE
            USER_RECIPE -> SearchResourceType.RECIPE
            SYSTEM_FOODSTUFF -> SearchResourceType.FOODSTUFF
            USER_FOODSTUFF -> SearchResourceType.FOODSTUFF
        }
    }

    fun toTrackingExtra(): String {
        return when (this) {
            SYSTEM_RECIPE -> "system recipe"
            USER_RECIPE -> "user recipe"
            SYSTEM_FOODSTUFF -> "system foodstuff"
            USER_FOODSTUFF -> "user foodstuff"
        }
    }

    companion object {
        fun fromString(string: String): FoodType {
            return try {
                // Locale.ROOT keeps casing the same on every device locale, so "user_recipe"
                // becomes USER_RECIPE.
                valueOf(string.uppercase(Locale.ROOT))
            } catch (ex: Throwable) {
                // Any name with no matching constant falls back to this value instead of throwing.
                SYSTEM_FOODSTUFF
            }
        }
    }
}

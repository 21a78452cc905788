/*
 * Holds the SharedPreferences key strings for cached per-user data, the list of those keys, and a
 * lookup of the cached user id.
 */
package se.ixdazo.viktklubb.core.constants

import android.content.SharedPreferences

// Local data is cached data that is stored in SharedPreferences
object UserLocalData {

    // Data keys
    const val SESSION_COUNT = "se.ixdazo.viktklubb.session_count"
    /**
     * Values are stored under these exact strings, so changing one leaves data saved under the old
     * key unread.
     */
    const val PERSISTED_RECIPE_FILTERS = "se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS"
    const val GOOGLE_FIT_SYNC_INFO = "ship.GOOGLE_FIT_SYNC_INFO"
    const val GOOGLE_FIT_SYNC_LOGBOOK_INFO_DISMISSED = "ship.GOOGLE_FIT_SYNC_LOGBOOK_INFO_DISMISSED"
    const val GOOGLE_FIT_SYNC_INSIGHTS_INFO_DISMISSED = "ship.GOOGLE_FIT_SYNC_INSIGHTS_INFO_DISMISSED"
    const val SHOPPING_LIST = "ship.SHOPPING_LIST"
    const val PRODUCT_IMPROVEMENT_HDC_LAST_CHECKED = "ship.PRODUCT_IMPROVEMENT_HDC_LAST_CHECKED"

    const val USER_ID = "ship.USER_ID"
    const val GLOBAL_USER_ID = "ship.GLOBAL_USER_ID"

    // Returns the user-specific data keys
    fun sharedPreferencesKeys(): List<String> = listOf(
            USER_ID,
            GLOBAL_USER_ID,
            SESSION_COUNT,
            PERSISTED_RECIPE_FILTERS,
            GOOGLE_FIT_SYNC_INFO,
            GOOGLE_FIT_SYNC_LOGBOOK_INFO_DISMISSED,
            SHOPPING_LIST,
            PRODUCT_IMPROVEMENT_HDC_LAST_CHECKED,
            GOOGLE_FIT_SYNC_INSIGHTS_INFO_DISMISSED
    )

    /**
     * Reads the USER_ID entry, returning null when no id has been stored yet.
     */
    fun getCachedUserId(sharedPreferences: SharedPreferences): String? =
            sharedPreferences.getString(USER_ID, null)
}

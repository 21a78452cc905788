/*
 * Fetches the user's names from the API and derives initials and a preferred name to show from
 * them.
 */
package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.network.ShipApi
import android.text.TextUtils
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import java.io.Serializable

suspend fun ShipApi.fetchUserNames(): UserNames = getUserNames()

data class UserNames(val firstName: String,
                     val lastName: String, val displayName: String) : Serializable {


    // Takes the first character of each non-empty name and upper-cases the result. For example,
    // "anna" and "berg" give "AB", and if both names are empty the result is "IN".
    fun getUserInitials(): String {
        var initials = ""
        val firstName = firstName
        if (!TextUtils.isEmpty(firstName)) {
            initials += firstName.first()
        }

        val lastName = lastName
        if (!TextUtils.isEmpty(lastName)) {
            initials += lastName.first()
        }

        return initials.ifEmpty { "IN" }.toUpperCaseCurrentLocale()
    }

    fun getFirstOrDisplayName(): String {
        // Uses the first name unless it is blank, for example "  ", in which case displayName is
        // returned.
        return if (firstName.isNotBlank()) firstName else displayName
    }

}

/*
 * Parcelable error payload carrying an API status code and a user message; the upgrade option is
 * offered unless set to false.
 */
package se.ixdazo.viktklubb.core.errors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateRequiredErrorResponse(
    val apiStatusCode: String,
    val userMessage: String,
    val offerUpgradeOption: Boolean = true
) : Parcelable

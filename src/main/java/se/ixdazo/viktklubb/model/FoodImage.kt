/*
 * Holds three URLs for one food image, at thumbnail, high and full resolution.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoodImage(
        val thumbnailUrl: String,
        val highResUrl: String,
        val fullResUrl: String
) : Parcelable

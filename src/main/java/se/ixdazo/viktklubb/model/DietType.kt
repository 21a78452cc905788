/*
 * Parcelable enum naming the diet kinds, REGULAR or KCAL_RESTRICTED_5_2.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DietType : Parcelable {
    REGULAR, KCAL_RESTRICTED_5_2;
}

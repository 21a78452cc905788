/*
 * Parcelable flag for whether the table is in the viewport, default false.
 */
package se.ixdazo.viktklubb.features.nutritions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MacronutrientsTablePresentationModel(
        var isInViewport: Boolean = false
): Parcelable

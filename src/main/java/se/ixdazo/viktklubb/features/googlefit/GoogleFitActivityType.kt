/*
 * Pairs an activity's fixed English name, which toString returns, with a string resource that
 * localisedName resolves in the device language.
 */
package se.ixdazo.viktklubb.features.googlefit

import android.content.Context
import androidx.annotation.StringRes
import se.ixdazo.viktklubb.R

data class GoogleFitActivityType(val typeName: String, @StringRes val localNameResId: Int) {
    fun localisedName(context: Context): String = context.getString(localNameResId)

    override fun toString(): String {
        return this.typeName
    }

    companion object {
        /**
         * The fallback used for unmapped activity codes.
         */
        fun other() = GoogleFitActivityType(ACTIVITY_TYPE_OTHER, R.string.label_activity_other)

        private const val ACTIVITY_TYPE_OTHER = "Other"
    }
}

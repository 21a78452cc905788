/*
 * A parcelable pair of a filter category name and the filters currently selected within it.
 */
package se.ixdazo.viktklubb.features.search.recipes.filters

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.model.Filter

@Parcelize
@Keep
data class FiltersSectionViewHolderModel(
    val filterCategory: String,
    val selectedFilters: List<Filter>
) : Parcelable

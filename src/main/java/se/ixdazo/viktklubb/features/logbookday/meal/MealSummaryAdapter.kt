/*
 * Uses each layout resource id as the view type. Energy distribution kcal sections get their own
 * layout, and every other item falls back to the base adapter's type.
 */
package se.ixdazo.viktklubb.features.logbookday.meal

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.viewholdermodels.EnergyDistributionKcalSectionVHM

class MealSummaryAdapter : BaseDataBindingAdapter() {
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is EnergyDistributionKcalSectionVHM -> R.layout.view_energy_distribution_kcal_section_item
            else -> super.getItemViewType(position)
        }
}

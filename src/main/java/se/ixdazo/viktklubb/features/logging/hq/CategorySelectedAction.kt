package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Called when a category is selected in the meal app bar dropdown.
 * @see [LoggingHqViewModel.onCategorySelected]
 */
internal class CategorySelectedAction(private val activity: LoggingHqActivity) : (DropdownItem<*>) -> Unit {
    /**
     * Values that are not a SectionCategory, including null, are dropped silently and the view
     * model is never called.
     */
    override fun invoke(dropdownItem: DropdownItem<*>) {
        (dropdownItem.value as? SectionCategory)?.let { category ->
            activity.viewModel.onCategorySelected(category)
        }
    }
}

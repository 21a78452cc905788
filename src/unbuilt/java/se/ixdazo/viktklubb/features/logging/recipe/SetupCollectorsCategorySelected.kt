package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.model.SectionCategory

class SetupCollectorsCategorySelected internal constructor(private val model: LogRecipeViewModel) {
    /**
     * The selected item is not used; only the save button title is refreshed.
     */
    internal suspend operator fun invoke(item: DropdownItem<SectionCategory>) =
        model.updateSaveButtonTitle()
}

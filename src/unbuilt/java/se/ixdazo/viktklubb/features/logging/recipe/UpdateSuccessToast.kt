package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.R

/**
 * Shows the item-updated info toast with a check icon.
 */
private class UpdateSuccessToast(private val model: LogRecipeViewModel) {
    operator fun invoke() =
        model.res.showInfoToast(
            R.drawable.ic_check_white_24dp,
            model.res.getString(R.string.label_item_updated_info_toast),
            false
        )
}

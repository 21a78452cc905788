package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.R

class ShowItemDeletedToast internal constructor(private val model: LogRecipeViewModel) {
    internal operator fun invoke() {
        // Only shows a toast; nothing is deleted here, so deletion happens elsewhere.
        model.res.showInfoToast(
            R.drawable.ic_check_white_24dp,
            model.res.getString(R.string.label_item_deleted_info_toast),
            false
        )
    }
}

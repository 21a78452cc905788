package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.R

/**
 * Shows a message that the item has been updated
 */
fun LogFoodstuffViewModel.showItemUpdatedToast() {
    res.showInfoToast(
        R.drawable.ic_check_white_24dp,
        res.getString(R.string.label_item_updated_info_toast),
        false
    )
}

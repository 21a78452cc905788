/*
 * Callback, usable wherever a () -> Unit is expected, that shows a check-icon toast confirming
 * that an item was deleted.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.R

class DeleteFoodItemCallback(private val model: LogFoodstuffViewModel) : (() -> Unit) {
    override fun invoke() {
        model.res.showInfoToast(
            R.drawable.ic_check_white_24dp,
            model.res.getString(R.string.label_item_deleted_info_toast),
            false
        )
    }
}
